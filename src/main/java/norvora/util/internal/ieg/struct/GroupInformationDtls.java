package norvora.util.internal.ieg.struct;

/**
 * Represents a group featured within scripts.
 */
public final class GroupInformationDtls extends
  norvora.util.type.struct.Struct<GroupInformationDtls> {

  /**
   * The group's identifier.
   */
  public String groupID;

  /**
   * The group's name.
   */
  public String name;

  /**
   * The group's definition in the DSL.
   */
  public String groupDefinition;

  /**
   * The version number of the group.
   */
  public int versionNo;

  /**
   * Construct struct and initialise properties.
   */
  public GroupInformationDtls() {

    // Every string starts empty and the version number at zero, so a fresh instance holds no null
    // fields.
    groupID = "";
    name = "";
    groupDefinition = "";
    versionNo = 0;
  }

  private static final long serialVersionUID = -1891831284L;

}
