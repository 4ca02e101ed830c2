/*
 * Holds a role name, a sid name and a sid type, each an empty string by default.
 */
package norvora.util.internal.security.struct;

/**
 * Read Key struct plus Description
 */
public final class SecurityRoleGroupSidDtls extends
  norvora.util.type.struct.Struct<SecurityRoleGroupSidDtls> {

  private static final long serialVersionUID = -226424645L;

  public String roleName = "";

  public String sidName = "";

  public String sidType = "";
}
