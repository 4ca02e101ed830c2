/*
 * Reads the groups a role holds and copies them into the administration struct.
 * readSecurityRoleDetails asks the security group entity for the role's groups, then adds one
 * SecurityGroupDetails per row, carrying only the group name, in the order the entity returned
 * them.
 */
package norvora.util.administration.impl;

import norvora.util.administration.struct.SecurityGroupDetails;
import norvora.util.administration.struct.SecurityRoleGroupDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.fact.SecurityGroupFactory;
import norvora.util.internal.security.struct.RoleNameWrapperStruct;
import norvora.util.internal.security.struct.SecurityGroupDtls;
import norvora.util.internal.security.struct.SecurityGroupDtlsList;

/**
 * Security administration over the security entities.
 */
public abstract class SecurityAdmin
  implements norvora.util.administration.intf.SecurityAdmin {

  /**
   * Lists the groups the role's SecurityRoleGroup rows link it to.
   */
  @Override
  public SecurityRoleGroupDetails readSecurityRoleDetails(final String roleName)
    throws AppException, InformationalException {

    final RoleNameWrapperStruct key = new RoleNameWrapperStruct();

    key.roleName = roleName;
    final SecurityGroupDtlsList groups =
      SecurityGroupFactory.newInstance().readGroupsInRole(key);
    final SecurityRoleGroupDetails result = new SecurityRoleGroupDetails();

    // With no rows, for a role that holds no group or does not exist, the loop is skipped and the
    // result's list stays empty.
    for (final SecurityGroupDtls group : groups.dtls) {
      final SecurityGroupDetails details = new SecurityGroupDetails();

      details.groupName = group.groupName;
      result.securityGroupDetailsList.dtls.addRef(details);
    }
    return result;
  }
}
