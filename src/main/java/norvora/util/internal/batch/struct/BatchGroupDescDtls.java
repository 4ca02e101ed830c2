package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR.
 */
public final class BatchGroupDescDtls extends
Struct<BatchGroupDescDtls>{

  /** The batch group identifier of the batch group descriptions. */
  public long groupId = 0L;
  /** The group name of the batch group descriptions. */
  public String groupName = "";
  /**
   * Keep this fixed so previously serialized group descriptions still deserialize after field
   * changes.
   */
  private static final long serialVersionUID = 137040931L;
}
