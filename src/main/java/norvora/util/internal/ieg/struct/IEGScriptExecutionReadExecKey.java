package norvora.util.internal.ieg.struct;

/**
 * Represents a search to retrieve the result of the last execution of a given
 * script for the current user, or NULL if none is found.
 */
public final class IEGScriptExecutionReadExecKey extends
  norvora.util.type.struct.Struct<IEGScriptExecutionReadExecKey> {

  /**
   * The internally generated identifier of the top-level script.
   */
  public String scriptID;

  /**
   * Construct struct and initialise properties.
   */
  public IEGScriptExecutionReadExecKey() {

    // Starts empty rather than null; set it to the top-level script whose last execution is
    // wanted.
    scriptID = "";
  }

  private static final long serialVersionUID = -1726826593L;

}
