package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * Holds only childGroupId, the other side of the group pair.
 */
public final class BatchGrpGrpAssocReadmultiKey1 extends
 Struct<BatchGrpGrpAssocReadmultiKey1> {
 
  /**
   * Batch group identifier of a child batch group.
   */
  public long childGroupId = 0L;
  
  private static final long serialVersionUID = 999795048L;
  
}
