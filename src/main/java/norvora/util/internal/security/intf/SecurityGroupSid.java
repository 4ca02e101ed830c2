package norvora.util.internal.security.intf;

import norvora.util.administration.struct.SidWrapperStruct;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.ExtendedGroupSidDetails;
import norvora.util.internal.security.struct.ExtendedGroupSidDetailsList;
import norvora.util.internal.security.struct.GroupNameWrapperStruct;
import norvora.util.internal.security.struct.OptimizedExtendedGroupSidDetails;
import norvora.util.internal.security.struct.OptimizedExtendedGroupSidDetailsList;
import norvora.util.internal.security.struct.SecurityGroupKey;
import norvora.util.internal.security.struct.SecurityGroupSidDtls;
import norvora.util.internal.security.struct.SecurityGroupSidKey;
import norvora.util.internal.security.struct.SecurityIdentifierKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * This interface allows the reading and manipulating of mappings which link
 * {@linkplain SecurityGroup} and {@linkplain SecurityIdentifier} objects.
 * 
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface SecurityGroupSid {

  /**
   * Reads details of a {@linkplain SecurityGroupSid} mapping.
   * 
   * @param key
   *          the key of the mapping to be read {@linkplain SecurityGroupSidKey}
   * 
   * @return the details of the mapping {@linkplain SecurityGroupSidDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityGroupSidDtls read(
    final SecurityGroupSidKey key) throws AppException, InformationalException;

  /**
   * Reads details of a {@linkplain SecurityGroupSid} mapping.
   * 
   * @param key
   *          the key of the mapping to be read {@linkplain SecurityGroupSidKey}
   * @param lock
   *          lock indicator for the read
   * 
   * @return the details of the mapping {@linkplain SecurityGroupSidDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityGroupSidDtls read(
    final SecurityGroupSidKey key, final boolean lock)
    throws AppException, InformationalException;

  /**
   * Reads details of a {@linkplain SecurityGroupSid} mapping.
   * 
   * @param notFoundIndicator
   *          indicator if read record not found
   * @param key
   *          the key of the mapping to be read {@linkplain SecurityGroupSidKey}
   * 
   * @return the details of the mapping {@linkplain SecurityGroupSidDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityGroupSidDtls read(
    final NotFoundIndicator notFoundIndicator, final SecurityGroupSidKey key)
    throws AppException, InformationalException;

  /**
   * Reads details of a {@linkplain SecurityGroupSid} mapping.
   * 
   * @param notFoundIndicator
   *          indicator if read record not found
   * @param key
   *          the key of the mapping to be read {@linkplain SecurityGroupSidKey}
   * @param lock
   *          lock indicator for the read
   * @return the details of the mapping {@linkplain SecurityGroupSidDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityGroupSidDtls read(
    final NotFoundIndicator notFoundIndicator, final SecurityGroupSidKey key,
    final boolean lock) throws AppException, InformationalException;

  /**
   * Inserts a {@linkplain SecurityGroupSid} mapping.
   * 
   * @param details
   *          the details of the mapping to be added
   *          {@linkplain SecurityGroupSidDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void insert(final SecurityGroupSidDtls details)
    throws AppException, InformationalException;

  /**
   * Removes a {@linkplain SecurityGroupSid} mapping.
   * 
   * @param key
   *          the key of the mapping to be removed
   *          {@linkplain SecurityGroupSidKey}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void remove(final SecurityGroupSidKey key)
    throws AppException, InformationalException;

  /**
   * Removes all mappings which refer to a {@linkplain SecurityIdentifier}.
   * 
   * @param sid
   *          wrapper for the identifier to be removed {@linkplain SidWrapperStruct}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void removeSid(final SidWrapperStruct sid)
    throws AppException, InformationalException;

  /**
   * Removes all mappings which refer to a {@linkplain SecurityGroup}.
   * 
   * @param groupName
   *          name of the group to be removed {@linkplain GroupNameWrapperStruct}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void removeGroupName(final GroupNameWrapperStruct groupName)
    throws AppException, InformationalException;

  /**
   * Modifies all mappings referring to a {@linkplain SecurityIdentifier}.
   * 
   * @param oldsid
   *          the key of the old identifier {@linkplain SecurityIdentifierKey}
   * @param newsid
   *          wrapper for the new identifier {@linkplain SidWrapperStruct}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void modifySid(final SecurityIdentifierKey oldsid,
    final SidWrapperStruct newsid) throws AppException, InformationalException;

  /**
   * Modifies all mappings which refer to a {@linkplain SecurityGroup}.
   * 
   * @param oldgroup
   *          key for the old group {@linkplain SecurityGroupKey}
   * @param newgroup
   *          key for the new group {@linkplain SecurityGroupKey}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void modifyGroup(final SecurityGroupKey oldgroup,
    final SecurityGroupKey newgroup) throws AppException,
    InformationalException;

  /**
   * Retrieves all the non-function {@linkplain SecurityIdentifier}s
   * mapped to a {@linkplain SecurityGroup}.
   * 
   * @param groupSidKey
   *          key of the parent group {@linkplain SecurityGroupSidKey}
   * 
   * @return list of extended details of the identifiers {@linkplain ExtendedGroupSidDetailsList}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public ExtendedGroupSidDetailsList getNonFunctionSIDsForGroup(
    final SecurityGroupSidKey groupSidKey) throws AppException,
    InformationalException;

  /**
   * Retrieves all the non-function {@linkplain SecurityIdentifier}s
   * mapped to a {@linkplain SecurityGroup}.
   * 
   * @param groupSidKey
   *          key of the parent group {@linkplain SecurityGroupSidKey}
   * 
   * @param readmultiOperation
   *          used to call back method
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void getNonFunctionSIDsForGroup(
    final SecurityGroupSidKey groupSidKey,
    ReadmultiOperation<ExtendedGroupSidDetails> readmultiOperation)
    throws AppException, InformationalException;

  /**
   * Retrieves all the function {@linkplain SecurityIdentifier}s mapped to
   * a {@linkplain SecurityGroup}.
   * 
   * @param groupSidKey
   *          key of the parent group {@linkplain SecurityGroupSidKey}
   * 
   * @return list of optimized extended details of the identifiers {@linkplain OptimizedExtendedGroupSidDetailsList}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public OptimizedExtendedGroupSidDetailsList getFunctionSIDsForGroup(
    final SecurityGroupSidKey groupSidKey) throws AppException,
    InformationalException;

  /**
   * Retrieves all the function {@linkplain SecurityIdentifier}s mapped to
   * a {@linkplain SecurityGroup}.
   * 
   * @param groupSidKey
   *          key of the parent group {@linkplain SecurityGroupSidKey}
   * 
   * @param readmultiOperation
   *          used to call back method
   * 
   * @throws AppException
   *          Generic Exception Signature.
   * @throws InformationalException
   *          Generic Exception Signature.
   */
  public void getFunctionSIDsForGroup(
    final SecurityGroupSidKey groupSidKey,
    ReadmultiOperation<OptimizedExtendedGroupSidDetails> readmultiOperation)
    throws AppException, InformationalException;

  /**
   * Retrieves all the function {@linkplain SecurityIdentifier}s mapped to
   * a {@linkplain SecurityGroup} that is NOT mapped to at least one
   * {@linkplain SecurityRole}.
   * 
   * @param groupSidKey
   *          key of the parent group {@linkplain SecurityGroupSidKey}
   * 
   * @return list of extended details of the identifiers {@linkplain ExtendedGroupSidDetailsList}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public ExtendedGroupSidDetailsList getUnlinkedFunctionSIDsForGroup(
    final SecurityGroupSidKey groupSidKey) throws AppException,
    InformationalException;

  /**
   * Retrieves all the function {@linkplain SecurityIdentifier}s mapped to
   * a {@linkplain SecurityGroup} that is NOT mapped to at least one
   * {@linkplain SecurityRole}.
   * 
   * @param groupSidKey
   *          key of the parent group {@linkplain SecurityGroupSidKey}
   * 
   * @param readmultiOperation
   *          used to call back
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void getUnlinkedFunctionSIDsForGroup(
    final SecurityGroupSidKey groupSidKey,
    ReadmultiOperation<ExtendedGroupSidDetails> readmultiOperation)
    throws AppException, InformationalException;

  /**
   * Retrieves all the function {@linkplain SecurityIdentifier}s mapped to
   * a {@linkplain SecurityGroup} that is NOT mapped to at least one
   * {@linkplain SecurityRole}.
   * 
   * @param groupSidKey
   *          key of the parent group {@linkplain SecurityGroupSidKey}
   * 
   * @return list of extended details of the identifiers {@linkplain ExtendedGroupSidDetailsList}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public ExtendedGroupSidDetailsList getUnlinkedFunctionSIDsForGroupOptim(
    final SecurityGroupSidKey groupSidKey) throws AppException,
    InformationalException;

  /**
   * Retrieves all the function {@linkplain SecurityIdentifier}s mapped to
   * a {@linkplain SecurityGroup} that is NOT mapped to at least one
   * {@linkplain SecurityRole}.
   * 
   * @param groupSidKey
   *          key of the parent group {@linkplain SecurityGroupSidKey}
   * 
   * @param readmultiOperation
   *          used to call back
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void getUnlinkedFunctionSIDsForGroupOptim(
    final SecurityGroupSidKey groupSidKey,
    ReadmultiOperation<ExtendedGroupSidDetails> readmultiOperation)
    throws AppException, InformationalException;
}
