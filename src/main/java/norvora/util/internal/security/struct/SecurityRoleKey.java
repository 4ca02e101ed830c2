package norvora.util.internal.security.struct;

/**
 * Delete key.
 */
public final class SecurityRoleKey extends
  norvora.util.type.struct.Struct<SecurityRoleKey> {

  /**
   * Holds only roleName as the lookup value.
   */
  private static final long serialVersionUID = -1726826593L;

  /** The name of the security role */
  public String roleName = "";
}
