package norvora.util.internal.security.struct;

/**
 * Wrapper struct for a groupName.
 */
public final class GroupNameWrapperStruct extends
  norvora.util.type.struct.Struct<GroupNameWrapperStruct> {

  /**
   * The only field this struct carries is groupName.
   */
  private static final long serialVersionUID = -1726826593L;

  /** The group name */
  public String groupName = "";
}
