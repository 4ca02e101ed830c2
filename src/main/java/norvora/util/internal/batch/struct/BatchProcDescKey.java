package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * Struct for batch proc desc read.
 */
public final class BatchProcDescKey extends Struct<BatchProcDescKey> {

  // Fields
  public String processDefName;

  // Constructor
  public BatchProcDescKey() {
    // Starts as an empty string rather than null, so an unset key still holds a string.
    processDefName = "";
  }

  private static final long serialVersionUID = -1726826593L;
}
