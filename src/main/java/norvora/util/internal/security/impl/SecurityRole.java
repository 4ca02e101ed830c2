/*
 * Guards the removal of a security role through two overrides of base-class hooks. preremove
 * rejects the role with ID_SECURITY_ROLE_IN_USE while the Users count or an external access
 * security provider still reports it, then detaches it from every group. postremove runs the same
 * group detachment again. Both detachments tolerate RecordNotFoundException, so a role that
 * belongs to no group passes.
 */
package norvora.util.internal.security.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.security.fact.SecurityRoleGroupFactory;
import norvora.util.internal.security.fact.UsersFactory;
import norvora.util.internal.security.intf.Users;
import norvora.util.internal.security.struct.LongWrapperStruct;
import norvora.util.internal.security.struct.RoleNameWrapperStruct;
import norvora.util.internal.security.struct.SecurityRoleKey;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.security.ExternalAccessSecurity;
import norvora.util.security.ExternalAccessSecurityFactory;

public abstract class SecurityRole
  extends norvora.util.internal.security.base.SecurityRole {

  @Override
  protected void preremove(SecurityRoleKey key) throws
    DatabaseException,
    AppException,
    InformationalException {
    Users usersBO = UsersFactory.newInstance();

    RoleNameWrapperStruct roleDtls = new RoleNameWrapperStruct();
    LongWrapperStruct countResult = new LongWrapperStruct();

    // Test that Users table doesn't contain the role
    roleDtls.roleName = key.roleName;

    try {
      // A RecordNotFoundException from the count is swallowed below and treated as no usage.
      countResult = usersBO.countOccurrencesOfRole(roleDtls);
      // Any count above zero blocks removal: a count of 2 throws, while 0 falls through to the
      // external check. The error carries the role name and is marked loggable.
      if (countResult.value > 0) {
        AppException e = new AppException(INFRASTRUCTURE.ID_SECURITY_ROLE_IN_USE);
        e.arg(key.roleName);
        e.setLoggable(true);
        throw e;
      }
    } catch (RecordNotFoundException e) {
      // do nothing
    }
    // Test that external table doesn't contain the role
    ExternalAccessSecurity externalAccessSecurity =
      ExternalAccessSecurityFactory.newInstance();

    // A null from the factory skips the external check entirely, so only the Users count applies.
    if (externalAccessSecurity != null) {
      int roleCount = 0;
      roleCount = externalAccessSecurity.getRoleUsageCount(key.roleName);
      if (roleCount > 0) {
        AppException e = new AppException(INFRASTRUCTURE.ID_SECURITY_ROLE_IN_USE);
        e.arg(key.roleName);
        e.setLoggable(true);
        throw e;
      }
    }

    // if there are any groups that contain the role, remove the role from those groups
    try {
      // Runs only after both usage checks pass, so no group link is dropped for a role that is
      // found to be in use.
      norvora.util.internal.security.intf.SecurityRoleGroup securityRoleGroupObj = SecurityRoleGroupFactory.newInstance();
      RoleNameWrapperStruct roleStrut = new RoleNameWrapperStruct();
      roleStrut.roleName = key.roleName;
      securityRoleGroupObj.removeRole(roleStrut);
    } catch (RecordNotFoundException e) {
      // do nothing
    }

  }

  @Override
  protected void postremove(SecurityRoleKey key) throws
    DatabaseException,
    AppException,
    InformationalException {

  	RoleNameWrapperStruct roleNameHolder = new RoleNameWrapperStruct();
  	norvora.util.internal.security.intf.SecurityRoleGroup securityRoleGroupBO = SecurityRoleGroupFactory.newInstance();
  	roleNameHolder.roleName = key.roleName;

  	// Repeats the group detachment done in preremove, using a fresh RoleNameWrapperStruct.
  	try {
  		securityRoleGroupBO.removeRole(roleNameHolder);
  	}catch(RecordNotFoundException rn) {
  		//Ignore the exception when roleName not found in SECURITYROLEGROUP table
  	}
  }
}
