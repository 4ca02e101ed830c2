/*
 * Pairs one role name with one group name, both empty strings by default.
 */
package norvora.util.internal.security.struct;

/**
 * Create details struct
 */
public final class SecurityRoleGroupDtls extends
  norvora.util.type.struct.Struct<SecurityRoleGroupDtls> {

  private static final long serialVersionUID = -552084634L;

  public String roleName = "";

  public String groupName = "";
}
