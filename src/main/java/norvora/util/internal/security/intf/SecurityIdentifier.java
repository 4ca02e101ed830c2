package norvora.util.internal.security.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.SIDNameDescriptionStruct;
import norvora.util.internal.security.struct.SecurityGroupKey;
import norvora.util.internal.security.struct.SecurityIdentifierDtls;
import norvora.util.internal.security.struct.SecurityIdentifierDtlsList;
import norvora.util.internal.security.struct.SecurityIdentifierKey;
import norvora.util.internal.security.struct.SecurityIdentifierType;
import norvora.util.internal.security.struct.SidDetailsWrapperStruct;
import norvora.util.internal.security.struct.SidDetailsWrapperStructList;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * This interface allows the reading and manipulating of
 * {@linkplain SecurityIdentifier} objects.
 * 
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface SecurityIdentifier {

  /**
   * Inserts a {@linkplain SecurityIdentifier}.
   * 
   * @param details
   *          to insert {@linkplain SecurityIdentifierDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void insert(final SecurityIdentifierDtls details)
    throws AppException, InformationalException;

  /**
   * Removes a {@linkplain SecurityIdentifier}.
   * 
   * @param key
   *          of the identifier to remove {@linkplain SecurityIdentifierKey}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void remove(final SecurityIdentifierKey key)
    throws AppException, InformationalException;

  /**
   * Modifies a {@linkplain SecurityIdentifier}.
   * 
   * @param key
   *          of the identifier to modify {@linkplain SecurityIdentifierKey}
   * @param details
   *          new details {@linkplain SecurityIdentifierDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void modify(final SecurityIdentifierKey key,
    final SecurityIdentifierDtls details)
    throws AppException, InformationalException;

  /**
   * Reads details of {@linkplain SecurityIdentifier}.
   * 
   * @param key
   *          of the identifier to read {@linkplain SecurityIdentifierKey}
   * 
   * @return details of the identifier {@linkplain SecurityIdentifierDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityIdentifierDtls read(
    final SecurityIdentifierKey key) throws AppException,
    InformationalException;

  /**
   * Reads details of {@linkplain SecurityIdentifier}.
   * 
   * @param key
   *          of the identifier to read {@linkplain SecurityIdentifierKey}
   * @param lock
   *          lock indicator for the read
   * 
   * @return details of the identifier {@linkplain SecurityIdentifierDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityIdentifierDtls read(
    final SecurityIdentifierKey key, final boolean lock)
    throws AppException, InformationalException;

  /**
   * Reads details of {@linkplain SecurityIdentifier}.
   * 
   * @param notFoundIndicator
   *          indicator if read record not found
   * @param key
   *          of the identifier to read {@linkplain SecurityIdentifierKey}
   * 
   * @return details of the identifier {@linkplain SecurityIdentifierDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityIdentifierDtls read(
    final NotFoundIndicator notFoundIndicator, final SecurityIdentifierKey key)
    throws AppException, InformationalException;

  /**
   * Reads details of {@linkplain SecurityIdentifier}.
   * 
   * @param notFoundIndicator
   *          indicator if read record not found
   * @param key
   *          of the identifier to read {@linkplain SecurityIdentifierKey}
   * @param lock
   *          lock indicator for the read
   * 
   * @return details of the identifier {@linkplain SecurityIdentifierDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityIdentifierDtls read(
    final NotFoundIndicator notFoundIndicator, final SecurityIdentifierKey key,
    final boolean lock) throws AppException, InformationalException;

  /**
   * Retrieves all identifiers.
   * 
   * @return list of all identifiers {@linkplain SecurityIdentifierDtlsList}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityIdentifierDtlsList readAllSids()
    throws AppException, InformationalException;

  /**
   * Retrieves all identifiers.
   * 
   * @param readmultiOperation
   *          used to call back method
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void readAllSids(
    ReadmultiOperation<norvora.util.internal.security.struct.SecurityIdentifierDtls> readmultiOperation)
    throws AppException, InformationalException;

  /**
   * Retrieves all identifiers that are not linked to the specified group.
   * 
   * @param groupKey
   *          key of the group not linked to {@linkplain SecurityGroupKey}
   * 
   * @return list of identifier details {@linkplain SidDetailsWrapperStructList}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public SidDetailsWrapperStructList readSidsNotInGroupSid(
    final SecurityGroupKey groupKey) throws AppException,
    InformationalException;

  /**
   * Retrieves all identifiers that are not linked to the specified group.
   * 
   * @param groupKey
   *          key of the group not linked to {@linkplain SecurityGroupKey}
   * 
   * @param readmultiOperation
   *          used to call back method
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void readSidsNotInGroupSid(
    final SecurityGroupKey groupKey,
    ReadmultiOperation<SidDetailsWrapperStruct> readmultiOperation)
    throws AppException, InformationalException;

  /**
   * Retrieves all identifiers that are linked to the specified group.
   * 
   * @param groupKey
   *          key of the group linked to {@linkplain SecurityGroupKey}
   * 
   * @return list of identifier details {@linkplain SidDetailsWrapperStructList}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public SidDetailsWrapperStructList readSidsInGroupSid(
    final SecurityGroupKey groupKey) throws AppException,
    InformationalException;

  /**
   * Retrieves all identifiers that are linked to the specified group.
   * 
   * @param groupKey
   *          key of the group linked to {@linkplain SecurityGroupKey}
   * 
   * @param readmultiOperation
   *          used to call back method
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void readSidsInGroupSid(
    final SecurityGroupKey groupKey,
    ReadmultiOperation<SidDetailsWrapperStruct> readmultiOperation)
    throws AppException, InformationalException;

  /**
   * Modifies the name and description of an identifier.
   * 
   * @param key
   *          of the identifier to modify {@linkplain SecurityIdentifierKey}
   * @param newDetails
   *          new data {@linkplain SIDNameDescriptionStruct}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void modifyNameAndDescription(final SecurityIdentifierKey key,
    final SIDNameDescriptionStruct newDetails) throws AppException,
    InformationalException;

  /**
   * Reads the type of an identifier.
   * 
   * @param key
   *          of the identifier to read {@linkplain SecurityIdentifierKey}
   * 
   * @return the type of the identifier {@linkplain SecurityIdentifierType}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public SecurityIdentifierType readSidType(final SecurityIdentifierKey key)
    throws AppException, InformationalException;

  /**
   * Reads the type of an identifier.
   * 
   * @param key
   *          of the identifier to read {@linkplain SecurityIdentifierKey}
   * @param lock
   *          lock indicator for the read
   * 
   * @return the type of the identifier {@linkplain SecurityIdentifierType}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public SecurityIdentifierType readSidType(final SecurityIdentifierKey key,
    final boolean lock) throws AppException, InformationalException;

  /**
   * Reads the type of an identifier.
   * 
   * @param notFoundIndicator
   *          indicator if read record not found
   * @param key
   *          of the identifier to read {@linkplain SecurityIdentifierKey}
   * 
   * @return the type of the identifier {@linkplain SecurityIdentifierType}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public SecurityIdentifierType readSidType(
    final NotFoundIndicator notFoundIndicator, final SecurityIdentifierKey key)
    throws AppException, InformationalException;

  /**
   * Reads the type of an identifier.
   * 
   * @param notFoundIndicator
   *          indicator if read record not found
   * @param key
   *          of the identifier to read {@linkplain SecurityIdentifierKey}
   * @param lock
   *          lock indicator for the read
   * 
   * @return the type of the identifier {@linkplain SecurityIdentifierType}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public SecurityIdentifierType readSidType(
    final NotFoundIndicator notFoundIndicator,
    final SecurityIdentifierKey key, final boolean lock)
    throws AppException, InformationalException;

  /**
   * Retrieves all identifiers that contain the specified string.
   * 
   * @param key
   *          key with data to be used on search {@linkplain SecurityIdentifierKey}
   * 
   * @return list containing matching identifier details {@linkplain SecurityIdentifierDtlsList}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityIdentifierDtlsList readMatchSid(
    final SecurityIdentifierKey key) throws AppException,
    InformationalException;

  /**
   * Retrieves all identifiers that contain the specified string.
   * 
   * @param key
   *          key with data to be used on search {@linkplain SecurityIdentifierKey}
   * 
   * @param readmultiOperation
   *          used to call back method
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void readMatchSid(
    final SecurityIdentifierKey key,
    ReadmultiOperation<norvora.util.internal.security.struct.SecurityIdentifierDtls> readmultiOperation)
    throws AppException, InformationalException;

}
