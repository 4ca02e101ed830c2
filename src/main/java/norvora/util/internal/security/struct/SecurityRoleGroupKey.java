/*
 * Identifies one role and group pairing by role name and group name, both empty by default.
 */
package norvora.util.internal.security.struct;

/**
 * Delete key.
 */
public final class SecurityRoleGroupKey extends
  norvora.util.type.struct.Struct<SecurityRoleGroupKey> {

  private static final long serialVersionUID = -552084634L;

  public String roleName = "";

  public String groupName = "";
}
