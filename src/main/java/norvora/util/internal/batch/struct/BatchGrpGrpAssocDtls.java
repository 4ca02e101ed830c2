package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * Pairs a parent groupId with one childGroupId.
 */
public final class BatchGrpGrpAssocDtls extends Struct<BatchGrpGrpAssocDtls> {

  /** Batch group identifier. */
  public long groupId = 0L;
  /** Batch group identifier of a child batch group. */
  public long childGroupId = 0L;

  private static final long serialVersionUID = -1666718318L;
}
