package norvora.util.internal.security.struct;

/**
 * Details struct for security role. Used for creation and modification.
 */
public final class SecurityRoleDtls extends
  norvora.util.type.struct.Struct<SecurityRoleDtls> {

  /**
   * versionNo is the optimistic-locking counter. roleName identifies the role.
   */
  private static final long serialVersionUID = -1172083502L;

  /** The name of the security role */
  public String roleName = "";

  /** A counter modified by Norvora's optimistic locking framework. The counter
   * ensures that modifications are not overwritten */
  public int versionNo = 0;
}
