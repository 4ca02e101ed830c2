package norvora.util.internal.ieg.struct;

/**
 * Represents a summary of an execution.
 */
public final class IEGScriptExecutionSearchDetails extends
  norvora.util.type.struct.Struct<IEGScriptExecutionSearchDetails> {

  /**
   * The internally generated identifier of the execution.
   */
  public long executionID;

  /**
   * The internally generated identifier of the top-level script.
   */
  public String scriptID;

  /**
   * The date and time at which the execution was last updated.
   */
  public norvora.util.type.DateTime lastUpdateDate;

  /**
   * Construct struct and initialise properties.
   */
  public IEGScriptExecutionSearchDetails() {

    // Zero and empty until filled from an execution.
    executionID = 0;
    scriptID = "";
    // Starts at the zero date-time constant rather than null, so an unfilled summary still holds a
    // non-null timestamp.
    lastUpdateDate = norvora.util.type.DateTime.kZeroDateTime;
  }

  private static final long serialVersionUID = 385512195L;

}
