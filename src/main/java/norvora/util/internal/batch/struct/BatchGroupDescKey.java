package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR.
 */
public final class BatchGroupDescKey extends
Struct<BatchGroupDescKey>{

  /** Batch group identifier. */
  public long groupId = 0L;
  /**
   * Other structs also use this value, which is allowed because serialVersionUID is checked per
   * class.
   */
  private static final long serialVersionUID = 999795048L;
}
