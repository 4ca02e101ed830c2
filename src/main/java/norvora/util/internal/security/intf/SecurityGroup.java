package norvora.util.internal.security.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.RoleNameWrapperStruct;
import norvora.util.internal.security.struct.SecurityGroupDtls;
import norvora.util.internal.security.struct.SecurityGroupDtlsList;
import norvora.util.internal.security.struct.SecurityGroupKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * This interface allows the reading and manipulating of
 * {@linkplain SecurityGroup} objects.
 * 
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface SecurityGroup {

  /**
   * Inserts a {@linkplain SecurityGroup}.
   * 
   * @param details
   *          the details of the new group {@linkplain SecurityGroupDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void insert(final SecurityGroupDtls details)
    throws AppException, InformationalException;

  /**
   * Removes a {@linkplain SecurityGroup}.
   * 
   * @param key
   *          the key of the group to remove {@linkplain SecurityGroupKey}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void remove(final SecurityGroupKey key)
    throws AppException, InformationalException;

  /**
   * Modifies a {@linkplain SecurityGroup}.
   * 
   * @param key
   *          the key of the group to be modified {@linkplain SecurityGroupKey}
   * @param details
   *          the details of the new group {@linkplain SecurityGroupDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void modify(final SecurityGroupKey key, final SecurityGroupDtls details)
    throws AppException, InformationalException;

  /**
   * Reads details of {@linkplain SecurityGroup}.
   * 
   * @param key
   *          the key of the group to read {@linkplain SecurityGroupKey}
   * 
   * @return the details of the group {@linkplain SecurityGroupDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityGroupDtls read(
    final SecurityGroupKey key) throws AppException, InformationalException;

  /**
   * Reads details of {@linkplain SecurityGroup}.
   * 
   * @param key
   *          the key of the group to read {@linkplain SecurityGroupKey}
   * @param lock
   *          lock indicator for the read
   * 
   * @return the details of the group {@linkplain SecurityGroupDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityGroupDtls read(
    final SecurityGroupKey key, final boolean lock)
    throws AppException, InformationalException;

  /**
   * Reads details of {@linkplain SecurityGroup}.
   * 
   * @param notFoundIndicator
   *          indicator if read record not found
   * @param key
   *          the key of the group to read {@linkplain SecurityGroupKey}
   * 
   * @return the details of the group {@linkplain SecurityGroupDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityGroupDtls read(
    final NotFoundIndicator notFoundIndicator, final SecurityGroupKey key)
    throws AppException, InformationalException;

  /**
   * Reads details of {@linkplain SecurityGroup}.
   * 
   * @param notFoundIndicator
   *          indicator if read record not found
   * @param key
   *          the key of the group to read {@linkplain SecurityGroupKey}
   * @param lock
   *          lock indicator for the read
   * 
   * @return the details of the group {@linkplain SecurityGroupDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityGroupDtls read(
    final NotFoundIndicator notFoundIndicator, final SecurityGroupKey key,
    final boolean lock) throws AppException, InformationalException;

  /**
   * Retrieves all groups.
   * 
   * @return list of all groups {@linkplain SecurityGroupDtlsList}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityGroupDtlsList readAllGroups()
    throws AppException, InformationalException;

  /**
   * Retrieves all groups.
   * 
   * @param readmultiOperation
   *          used to call back method
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void readAllGroups(
    ReadmultiOperation<norvora.util.internal.security.struct.SecurityGroupDtls> readmultiOperation)
    throws AppException, InformationalException;

  /**
   * Retrieves all groups which do not contain the specified role name.
   * 
   * @param roleName
   *          the name of the role not included {@linkplain RoleNameWrapperStruct}
   * 
   * @return list of all groups not using role {@linkplain SecurityGroupDtlsList}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityGroupDtlsList readGroupsNotInRole(
    final RoleNameWrapperStruct roleName) throws AppException,
    InformationalException;

  /**
   * Retrieves all groups which do not contain the specified role name.
   * 
   * @param roleName
   *          the name of the role not included {@linkplain RoleNameWrapperStruct}
   * 
   * @param readmultiOperation
   *          used to call back method
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void readGroupsNotInRole(
    final RoleNameWrapperStruct roleName,
    ReadmultiOperation<norvora.util.internal.security.struct.SecurityGroupDtls> readmultiOperation)
    throws AppException, InformationalException;

  /**
   * Retrieves all groups which contain the specified role name.
   * 
   * @param roleName
   *          the name of the role included {@linkplain RoleNameWrapperStruct}
   * 
   * @return list of all groups using role {@linkplain SecurityGroupDtlsList}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityGroupDtlsList readGroupsInRole(
    final RoleNameWrapperStruct roleName) throws AppException,
    InformationalException;

  /**
   * Retrieves all groups which contain the specified role name.
   * 
   * @param roleName
   *          the name of the role included {@linkplain RoleNameWrapperStruct}
   * 
   * @param readmultiOperation
   *          used to call back method
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void readGroupsInRole(
    final RoleNameWrapperStruct roleName,
    ReadmultiOperation<norvora.util.internal.security.struct.SecurityGroupDtls> readmultiOperation)
    throws AppException, InformationalException;

}
