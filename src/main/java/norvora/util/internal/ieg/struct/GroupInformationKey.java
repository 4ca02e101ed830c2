package norvora.util.internal.ieg.struct;

/**
 * Represents a group featured within scripts.
 */
public final class GroupInformationKey extends
  norvora.util.type.struct.Struct<GroupInformationKey> {

  /**
   * The group's identifier.
   */
  public String groupID;

  /**
   * Construct struct and initialise properties.
   */
  public GroupInformationKey() {

    // Starts empty rather than null until the caller sets the group to look up.
    groupID = "";
  }

  private static final long serialVersionUID = -1726826593L;

}
