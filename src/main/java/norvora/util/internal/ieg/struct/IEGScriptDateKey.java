package norvora.util.internal.ieg.struct;

/**
 * Represents a date key used to search for script executions.
 */
public final class IEGScriptDateKey extends
  norvora.util.type.struct.Struct<IEGScriptDateKey> {

  /**
   * Search for executions before the date input for their last update time.
   */
  public norvora.util.type.DateTime beforeDate;

  /**
   * Construct struct and initialise properties.
   */
  public IEGScriptDateKey() {

    // Starts at the zero date-time constant rather than null; set it to the cut-off before
    // searching.
    beforeDate = norvora.util.type.DateTime.kZeroDateTime;
  }

  private static final long serialVersionUID = -1672866949L;

}
