/*
 * After a security group is removed, deletes the role-to-group and group-to-SID link rows that
 * carry its name, so no links are left pointing at the deleted group.
 */
package norvora.util.internal.security.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.security.fact.SecurityGroupSidFactory;
import norvora.util.internal.security.fact.SecurityRoleGroupFactory;
import norvora.util.internal.security.struct.GroupNameWrapperStruct;
import norvora.util.internal.security.struct.SecurityGroupKey;

/**
 * SecurityGroup business process object.
 */
public abstract class SecurityGroup
  extends norvora.util.internal.security.base.SecurityGroup {

  // ___________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  protected void postremove(SecurityGroupKey key)
    throws DatabaseException, AppException, InformationalException {

    GroupNameWrapperStruct groupNameHolder = new GroupNameWrapperStruct();
    norvora.util.internal.security.intf.SecurityRoleGroup securityRoleGroupBO =
      SecurityRoleGroupFactory.newInstance();
    norvora.util.internal.security.intf.SecurityGroupSid securityGroupSidBO =
      SecurityGroupSidFactory.newInstance();

    groupNameHolder.groupName = key.groupName;

    // missing links are not an error when removing a group
    try {
      // RecordNotFoundException is swallowed so a group with no role links is still removed. Any
      // other exception propagates and also skips the SID-link removal below.
      securityRoleGroupBO.removeGroupName(groupNameHolder);
    } catch (RecordNotFoundException rn) {
    }

    try {
      // Likewise, a group with no SID links is not an error here.
      securityGroupSidBO.removeGroupName(groupNameHolder);
    } catch (RecordNotFoundException rn) {
    }

  }

}
