/*
 * Key struct carrying only the parent groupId of a group-to-group association, without the
 * childGroupId that BatchGrpGrpAssocKey also holds.
 */
package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

public final class BatchGrpGrpAssocReadmultiKey extends
 Struct<BatchGrpGrpAssocReadmultiKey> {

  /**
   * Batch group identifier.
   */
  public long groupId = 0L;
  
  private static final long serialVersionUID = 999795048L;
  
}
