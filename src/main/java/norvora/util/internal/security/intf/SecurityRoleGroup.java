package norvora.util.internal.security.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.GroupNameWrapperStruct;
import norvora.util.internal.security.struct.RoleNameWrapperStruct;
import norvora.util.internal.security.struct.RoleNameWrapperStructList;
import norvora.util.internal.security.struct.SecurityGroupKey;
import norvora.util.internal.security.struct.SecurityRoleGroupDtls;
import norvora.util.internal.security.struct.SecurityRoleGroupKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * This interface allows the reading and manipulating of mappings which link
 * {@linkplain SecurityRole} and {@linkplain SecurityGroup} objects.
 * 
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface SecurityRoleGroup {

  /**
   * Reads details of {@linkplain SecurityRoleGroup} mapping.
   * 
   * @param key
   *          of the mapping to read {@linkplain SecurityRoleGroupKey}
   * 
   * @return the details of the mapping {@linkplain SecurityRoleGroupDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityRoleGroupDtls read(
    final SecurityRoleGroupKey key) throws AppException,
    InformationalException;

  /**
   * Reads details of {@linkplain SecurityRoleGroup} mapping.
   * 
   * @param key
   *          of the mapping to read {@linkplain SecurityRoleGroupKey}
   * @param lock
   *          lock indicator for the read
   * 
   * @return the details of the mapping {@linkplain SecurityRoleGroupDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityRoleGroupDtls read(
    final SecurityRoleGroupKey key, final boolean lock)
    throws AppException, InformationalException;

  /**
   * Reads details of {@linkplain SecurityRoleGroup} mapping.
   * 
   * @param notFoundIndicator
   *          indicator if read record not found
   * @param key
   *          of the mapping to read {@linkplain SecurityRoleGroupKey}
   * 
   * @return the details of the mapping {@linkplain SecurityRoleGroupDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityRoleGroupDtls read(
    final NotFoundIndicator notFoundIndicator,
    final SecurityRoleGroupKey key) throws AppException,
    InformationalException;

  /**
   * Reads details of {@linkplain SecurityRoleGroup} mapping.
   * 
   * @param notFoundIndicator
   *          indicator if read record not found
   * @param key
   *          of the mapping to read {@linkplain SecurityRoleGroupKey}
   * @param lock
   *          lock indicator for the read
   * 
   * @return the details of the mapping {@linkplain SecurityRoleGroupDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityRoleGroupDtls read(
    final NotFoundIndicator notFoundIndicator,
    final SecurityRoleGroupKey key, final boolean lock)
    throws AppException, InformationalException;

  /**
   * Removes a {@linkplain SecurityRoleGroup} mapping.
   * 
   * @param key
   *          of the mapping to remove {@linkplain SecurityRoleGroupKey}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void remove(final SecurityRoleGroupKey key) throws AppException,
    InformationalException;

  /**
   * Inserts a {@linkplain SecurityRoleGroup} mapping.
   * 
   * @param details
   *          details of mapping to insert {@linkplain SecurityRoleGroupDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void insert(final SecurityRoleGroupDtls details)
    throws AppException, InformationalException;

  /**
   * Removes all mappings linking to a {@linkplain SecurityRole}.
   * 
   * @param roleName
   *          name of the role linked to {@linkplain RoleNameWrapperStruct}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void removeRole(final RoleNameWrapperStruct roleName)
    throws AppException, InformationalException;

  /**
   * Removes all mappings linking to a {@linkplain SecurityGroup}.
   * 
   * @param groupName
   *          name of the group linked to {@linkplain GroupNameWrapperStruct}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void removeGroupName(final GroupNameWrapperStruct groupName)
    throws AppException, InformationalException;

  /**
   * Retrieves all roles linked to a {@linkplain SecurityGroup}.
   * 
   * @param key
   *          key of the group {@linkplain SecurityRoleGroupKey}
   * 
   * @return list of mapping details {@linkplain RoleNameWrapperStructList}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public RoleNameWrapperStructList readRolesInGroup(
    final SecurityRoleGroupKey key) throws AppException,
    InformationalException;

  /**
   * Retrieves all roles linked to a {@linkplain SecurityGroup}.
   * 
   * @param key
   *          key of the group {@linkplain SecurityRoleGroupKey}
   * 
   * @param readmultiOperation
   *          used to call back method
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void readRolesInGroup(
    final SecurityRoleGroupKey key,
    ReadmultiOperation<RoleNameWrapperStruct> readmultiOperation)
    throws AppException, InformationalException;

  /**
   * Modifies all mappings which refer to a {@linkplain SecurityGroup}.
   * 
   * @param oldkey
   *          key of the group to be replaced {@linkplain SecurityGroupKey}
   * @param newName
   *          name of the new group {@linkplain GroupNameWrapperStruct}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void modifyGroup(final SecurityGroupKey oldkey,
    final GroupNameWrapperStruct newName) throws AppException,
    InformationalException;

  /**
   * Modifies all mappings which refer to a {@linkplain SecurityRole}.
   * 
   * @param oldRoleName
   *          old role name {@linkplain RoleNameWrapperStruct}
   * @param newRoleName
   *          new role name {@linkplain RoleNameWrapperStruct}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void modifyAllOccurrencesOfARoleName(
    final RoleNameWrapperStruct oldRoleName,
    final RoleNameWrapperStruct newRoleName) throws AppException,
    InformationalException;
}
