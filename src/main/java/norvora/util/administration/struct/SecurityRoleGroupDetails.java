package norvora.util.administration.struct;

/**
 * The security groups of a role.
 */
public final class SecurityRoleGroupDetails
extends norvora.util.type.struct.Struct<SecurityRoleGroupDetails> {

  /** The role's groups. */
  public SecurityGroupDetailsList securityGroupDetailsList =
    new SecurityGroupDetailsList();

  private static final long serialVersionUID = 1L;
}
