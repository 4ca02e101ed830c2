package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * Key used to read multiple batch process descriptions.
 */
public final class BatchProcDescReadmultiKey extends Struct<BatchProcDescReadmultiKey> {

  // Fields
  public String processDefName;

  // Constructor
  public BatchProcDescReadmultiKey() {
    processDefName = "";
  }

  /**
   * This is the same value BatchProcDescKey uses; changing it stops earlier serialized instances
   * from deserializing.
   */
  private static final long serialVersionUID = -1726826593L;
}
