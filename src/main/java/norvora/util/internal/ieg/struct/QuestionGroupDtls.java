package norvora.util.internal.ieg.struct;

/**
 * Represents a question group in a script.
 */
public final class QuestionGroupDtls extends
  norvora.util.type.struct.Struct<QuestionGroupDtls> {

  /**
   * The group's identifier.
   */
  public String groupID;

  /**
   * The name of the group.
   */
  public String groupName;

  /**
   * The type of the question group to be returned.
   */
  public String type;

  /**
   * The description of the group.
   */
  public String groupDescription;

  /**
   * Construct struct and initialise properties.
   */
  public QuestionGroupDtls() {

    // All four strings start empty rather than null, so a fresh instance can be read without null
    // checks.
    groupID = "";
    groupName = "";
    type = "";
    groupDescription = "";
  }

  private static final long serialVersionUID = 986343688L;

}
