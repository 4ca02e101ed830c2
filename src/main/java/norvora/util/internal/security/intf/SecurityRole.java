package norvora.util.internal.security.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.ExtendedSidDetails;
import norvora.util.internal.security.struct.ExtendedSidDetailsList;
import norvora.util.internal.security.struct.GroupNameWrapperStruct;
import norvora.util.internal.security.struct.RoleNameWrapperStruct;
import norvora.util.internal.security.struct.RoleNameWrapperStructList;
import norvora.util.internal.security.struct.SecurityRoleDtls;
import norvora.util.internal.security.struct.SecurityRoleDtlsList;
import norvora.util.internal.security.struct.SecurityRoleKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * This interface allows the reading and manipulating of
 * {@linkplain SecurityRole} objects.
 * 
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface SecurityRole {

  /**
   * Reads details of a {@linkplain SecurityRole}.
   * 
   * @param key
   *          of the role to read {@linkplain SecurityRoleKey}
   * 
   * @return details of the role {@linkplain SecurityRoleDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityRoleDtls read(
    final SecurityRoleKey key) throws AppException, InformationalException;

  /**
   * Reads details of a {@linkplain SecurityRole}.
   * 
   * @param key
   *          of the role to read {@linkplain SecurityRoleKey}
   * @param lock
   *          lock indicator for the read
   * 
   * @return details of the role {@linkplain SecurityRoleDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityRoleDtls read(
    final SecurityRoleKey key, final boolean lock) throws AppException,
    InformationalException;

  /**
   * Reads details of a {@linkplain SecurityRole}.
   * 
   * @param notFoundIndicator
   *          indicator if read record not found
   * @param key
   *          of the role to read {@linkplain SecurityRoleKey}
   * 
   * @return details of the role {@linkplain SecurityRoleDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityRoleDtls read(
    final NotFoundIndicator notFoundIndicator, final SecurityRoleKey key)
    throws AppException, InformationalException;

  /**
   * Reads details of a {@linkplain SecurityRole}.
   * 
   * @param notFoundIndicator
   *          indicator if read record not found
   * @param key
   *          of the role to read {@linkplain SecurityRoleKey}
   * @param lock
   *          lock indicator for the read
   * 
   * @return details of the role {@linkplain SecurityRoleDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityRoleDtls read(
    final NotFoundIndicator notFoundIndicator, final SecurityRoleKey key,
    final boolean lock) throws AppException, InformationalException;

  /**
   * Removes a {@linkplain SecurityRole}.
   * 
   * @param key
   *          of the role to remove {@linkplain SecurityRoleKey}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void remove(final SecurityRoleKey key) throws AppException,
    InformationalException;

  /**
   * Modifies a {@linkplain SecurityRole}.
   * 
   * @param key
   *          of the role to modify {@linkplain SecurityRoleKey}
   * @param details
   *          new details {@linkplain SecurityRoleDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void modify(final SecurityRoleKey key,
    final SecurityRoleDtls details) throws AppException,
    InformationalException;

  /**
   * Inserts a {@linkplain SecurityRole}.
   * 
   * @param details
   *          of new role {@linkplain SecurityRoleDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void insert(final SecurityRoleDtls details) throws AppException,
    InformationalException;

  /**
   * Retrieves all roles.
   * 
   * @return list of all roles {@linkplain SecurityRoleDtlsList}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.SecurityRoleDtlsList readAllRoles()
    throws AppException, InformationalException;

  /**
   * Retrieves all roles.
   * 
   * @param readmultiOperation
   *          used to call back method
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void readAllRoles(
    ReadmultiOperation<norvora.util.internal.security.struct.SecurityRoleDtls> readmultiOperation)
    throws AppException, InformationalException;

  /**
   * Retrieves all roles that are not linked to the specified group.
   * 
   * @param groupname
   *          name of the group not linked to {@linkplain GroupNameWrapperStruct}
   * 
   * @return list of role names {@linkplain RoleNameWrapperStructList}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public RoleNameWrapperStructList readRolesNotInGroup(
    final GroupNameWrapperStruct groupname) throws AppException,
    InformationalException;

  /**
   * Retrieves all roles that are not linked to the specified group.
   * 
   * @param groupname
   *          name of the group not linked to {@linkplain GroupNameWrapperStruct}
   * 
   * @param readmultiOperation
   *          used to call back method
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void readRolesNotInGroup(final GroupNameWrapperStruct groupname,
    ReadmultiOperation<RoleNameWrapperStruct> readmultiOperation)
    throws AppException, InformationalException;

  /**
   * Retrieves all roles together with any function {@linkplain SecurityIdentifier}s
   * mapped to them.
   * 
   * @return list of the role and identifier details {@linkplain ExtendedSidDetailsList}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public ExtendedSidDetailsList getRolesAndFunctionSIDs()
    throws AppException, InformationalException;

  /**
   * Retrieves all roles together with any function {@linkplain SecurityIdentifier}s
   * mapped to them.
   * 
   * @param readmultiOperation
   *          used to call back method
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void getRolesAndFunctionSIDs(
    ReadmultiOperation<ExtendedSidDetails> readmultiOperation)
    throws AppException, InformationalException;

  /**
   * Retrieves all roles together with any non-function {@linkplain SecurityIdentifier}s
   * mapped to them.
   * 
   * @return list of the role and identifier details {@linkplain ExtendedSidDetailsList}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public ExtendedSidDetailsList getRolesAndNonFunctionSIDs()
    throws AppException, InformationalException;

  /**
   * Retrieves all roles together with any non-function {@linkplain SecurityIdentifier}s
   * mapped to them.
   * 
   * @param readmultiOperation
   *          used to call back method
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void getRolesAndNonFunctionSIDs(
    ReadmultiOperation<ExtendedSidDetails> readmultiOperation)
    throws AppException, InformationalException;

  /**
   * Retrieves all function {@linkplain SecurityIdentifier}s mapped to all roles.
   * 
   * @return list of the identifier details {@linkplain ExtendedSidDetailsList}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public ExtendedSidDetailsList getUnlinkedFunctionSIDs()
    throws AppException, InformationalException;

  /**
   * Retrieves all function {@linkplain SecurityIdentifier}s mapped to all roles.
   * 
   * @param readmultiOperation
   *          used to call back method
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void getUnlinkedFunctionSIDs(
    ReadmultiOperation<ExtendedSidDetails> readmultiOperation)
    throws AppException, InformationalException;

  /**
   * Retrieves all roles that are not used by an account.
   * 
   * @return list of role details {@linkplain SecurityRoleDtlsList}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public SecurityRoleDtlsList getNonUsersRoles() throws AppException,
    InformationalException;

  /**
   * Retrieves all roles that are not used by an account.
   * 
   * @param readmultiOperation
   *          used to call back method
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void getNonUsersRoles(
    ReadmultiOperation<SecurityRoleDtls> readmultiOperation)
    throws AppException, InformationalException;
}
