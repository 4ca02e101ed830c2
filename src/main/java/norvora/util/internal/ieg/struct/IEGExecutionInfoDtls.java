package norvora.util.internal.ieg.struct;

/**
 * Represents an execution of a script.
 */
public final class IEGExecutionInfoDtls extends
  norvora.util.type.struct.Struct<IEGExecutionInfoDtls> {

  /**
   * The internally generated identifier of the execution.
   */
  public long executionID;

  /**
   * The internally generated identifier of the script being executed.
   */
  public String scriptID;

  /**
   * The data of the execution.
   */
  public norvora.util.type.Blob executionData;

  /**
   * The version number of the execution.
   */
  public int versionNo;

  /**
   * Construct struct and initialise properties.
   */
  public IEGExecutionInfoDtls() {

    // Zero until an identifier is assigned.
    executionID = 0;
    scriptID = "";
    // Uses the shared empty blob constant rather than null, so execution data can be read on a
    // fresh instance.
    executionData = norvora.util.type.Blob.kEmptyBlob;
    versionNo = 0;
  }

  private static final long serialVersionUID = -874068330L;

}
