package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * Has the same fields as BatchGrpGrpAssocDtls, and both values together form the key.
 */
public final class BatchGrpGrpAssocKey extends Struct<BatchGrpGrpAssocKey> {

  /**
   * Batch group identifier.
   */
  public long groupId = 0L;
  /**
   * Batch group identifier of a child batch group.
   */
  public long childGroupId = 0L;

  private static final long serialVersionUID = -1666718318L;
}
