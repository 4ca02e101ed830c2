package norvora.util.internal.ieg.struct;

/**
 * A set of answers that were provided in an execution of the script.
 */
public final class Answers extends norvora.util.type.struct.Struct<Answers> {

  /**
   * The unique identifier of an execution of the script for which a response
   * has been received.
   */
  public long executionID;

  /**
   * The list of answers that were provided.
   */
  public String currentPageAnswers;

  /**
   * Construct struct and initialise properties.
   */
  public Answers() {

    // Zero until an execution is assigned; the answers string below starts empty rather than null.
    executionID = 0;
    currentPageAnswers = "";
  }

  private static final long serialVersionUID = 137040931L;

}
