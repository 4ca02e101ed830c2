package norvora.util.administration.intf;

import norvora.util.administration.struct.SecurityRoleGroupDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Reads the security definitions: roles and the groups they hold.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface SecurityAdmin {

  /**
   * Reads the groups of a security role.
   *
   * @param roleName the role.
   * @return the role's groups, ordered by group name; none when the role holds
   * no group or does not exist.
   */
  SecurityRoleGroupDetails readSecurityRoleDetails(String roleName)
    throws AppException, InformationalException;
}
