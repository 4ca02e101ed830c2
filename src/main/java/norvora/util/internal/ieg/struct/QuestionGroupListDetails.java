package norvora.util.internal.ieg.struct;

/**
 * Represents a script featured within a script.
 */
public final class QuestionGroupListDetails extends
  norvora.util.type.struct.Struct<QuestionGroupListDetails> {

  /**
   * The script's identifier.
   */
  public String scriptID;

  /**
   * Construct struct and initialise properties.
   */
  public QuestionGroupListDetails() {

    // Holds a script identifier, empty rather than null until set.
    scriptID = "";
  }

  private static final long serialVersionUID = -1726826593L;

}
