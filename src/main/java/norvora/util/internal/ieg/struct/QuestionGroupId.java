package norvora.util.internal.ieg.struct;

/**
 * Represents a group featured within a script.
 */
public final class QuestionGroupId extends
  norvora.util.type.struct.Struct<QuestionGroupId> {

  /**
   * The identifier of the question group.
   */
  public String groupID;

  /**
   * Construct struct and initialise properties.
   */
  public QuestionGroupId() {

    // Starts empty rather than null until the group identifier is set.
    groupID = "";
  }

  private static final long serialVersionUID = -1726826593L;

}
