/*
 * Validates a new role-group link before insert by reading the named group and then the named
 * role. If either read fails with RecordNotFoundException, it becomes an AppException,
 * ID_NO_GROUP_NAME or ID_NO_ROLE_NAME. That exception keeps the original as its cause, names the
 * missing value and is marked loggable. Nothing else about the details is checked.
 */
package norvora.util.internal.security.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.security.fact.SecurityGroupFactory;
import norvora.util.internal.security.fact.SecurityRoleFactory;
import norvora.util.internal.security.struct.SecurityGroupKey;
import norvora.util.internal.security.struct.SecurityRoleGroupDtls;
import norvora.util.internal.security.struct.SecurityRoleKey;
import norvora.util.message.INFRASTRUCTURE;

public abstract class SecurityRoleGroup
  extends norvora.util.internal.security.base.SecurityRoleGroup {

  @Override
  protected void preinsert(SecurityRoleGroupDtls details) throws
    DatabaseException,
    AppException,
    InformationalException {

    norvora.util.internal.security.intf.SecurityGroup securityGroupObj = SecurityGroupFactory.newInstance();
    norvora.util.internal.security.intf.SecurityRole securityRoleObj = SecurityRoleFactory.newInstance();

    // does this group exist?
    SecurityGroupKey securityGroupKey = new SecurityGroupKey();
    securityGroupKey.groupName = details.groupName;

    try {
      // The returned record is discarded, because the read serves only as an existence check.
      securityGroupObj.read(securityGroupKey);
    } catch (RecordNotFoundException e) {
      AppException rnfe = new AppException(INFRASTRUCTURE.ID_NO_GROUP_NAME,e);
      rnfe.arg(details.groupName);
      rnfe.setLoggable(true);
      throw rnfe;
    }

    // Reached only when the group exists, so if both group and role are missing, only the group
    // error is reported.
    SecurityRoleKey securityRoleKey = new SecurityRoleKey();
    securityRoleKey.roleName = details.roleName;

    try {
      securityRoleObj.read(securityRoleKey);
    } catch (RecordNotFoundException e) {
      AppException rnfe = new AppException(INFRASTRUCTURE.ID_NO_ROLE_NAME,e);
      rnfe.arg(details.roleName);
      rnfe.setLoggable(true);
      throw rnfe;
    }

  }

}
