package norvora.util.internal.ieg.struct;

/**
 * Represents an execution record.
 */
public final class IEGScriptExecutionReadExecDetails extends
  norvora.util.type.struct.Struct<IEGScriptExecutionReadExecDetails> {

  /**
   * Internally generated identifier of the execution.
   */
  public long executionID;

  /**
   * Construct struct and initialise properties.
   */
  public IEGScriptExecutionReadExecDetails() {

    // Holds only the execution identifier, which stays zero until filled in.
    executionID = 0;
  }

  private static final long serialVersionUID = 999795048L;

}
