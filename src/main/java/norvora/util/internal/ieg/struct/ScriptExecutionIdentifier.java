package norvora.util.internal.ieg.struct;

/**
 * Details that uniquely identify a script execution in the system.
 */
public final class ScriptExecutionIdentifier extends
  norvora.util.type.struct.Struct<ScriptExecutionIdentifier> {

  /**
   * The unique identifier of the script execution.
   */
  public long executionID;

  /**
   * Construct struct and initialise properties.
   */
  public ScriptExecutionIdentifier() {

    // Zero until set; the long type matches the executionID fields of the other execution structs.
    executionID = 0;
  }

  private static final long serialVersionUID = 999795048L;

}
