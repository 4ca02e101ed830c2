/*
 * Holds only a group id, starting at zero, without the process definition name that
 * BatchProcGrpAssocKey also carries.
 */
package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

public final class BatchProcGrpAssocReadmultiKey extends Struct<BatchProcGrpAssocReadmultiKey> {

  // Fields
  public long groupId;

  // Constructor
  public BatchProcGrpAssocReadmultiKey() {
    groupId = 0l;
  }

  private static final long serialVersionUID = 999795048L;
}
