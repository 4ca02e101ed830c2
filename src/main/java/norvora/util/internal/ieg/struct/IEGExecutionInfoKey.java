package norvora.util.internal.ieg.struct;

/**
 * Represents an execution of a script.
 */
public final class IEGExecutionInfoKey extends
  norvora.util.type.struct.Struct<IEGExecutionInfoKey> {

  /**
   * The internally generated identifier of the execution.
   */
  public long executionID;

  /**
   * Construct struct and initialise properties.
   */
  public IEGExecutionInfoKey() {

    // Zero until set to the execution being looked up; a long holds identifiers beyond the int
    // range.
    executionID = 0;
  }

  private static final long serialVersionUID = 999795048L;

}
