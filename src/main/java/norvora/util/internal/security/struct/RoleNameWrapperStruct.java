package norvora.util.internal.security.struct;

/**
 * Wrapper struct for a roleName.
 */
public final class RoleNameWrapperStruct extends
  norvora.util.type.struct.Struct<RoleNameWrapperStruct> {

  /**
   * The only field this struct carries is roleName.
   */
  private static final long serialVersionUID = -1726826593L;

  /** The role name */
  public String roleName = "";
}
