package norvora.util.internal.ieg.struct;

/**
 * Represents the details required to export a group.
 */
public final class GroupExportDetails extends
  norvora.util.type.struct.Struct<GroupExportDetails> {

  /**
   * Group's internal identifier.
   */
  public String groupID;

  /**
   * Fully qualified path to the export file.
   */
  public String fileName;

  /**
   * Construct struct and initialise properties.
   */
  public GroupExportDetails() {

    // Both strings start empty rather than null, so a fresh instance holds no null fields.
    groupID = "";
    fileName = "";
  }

  private static final long serialVersionUID = -552084634L;

}
