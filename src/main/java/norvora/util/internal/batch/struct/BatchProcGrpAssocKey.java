/*
 * Holds a group id and a process definition name, starting at zero and empty, the same fields as
 * BatchProcGrpAssocDtls.
 */
package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

public final class BatchProcGrpAssocKey extends Struct<BatchProcGrpAssocKey> {

  // Fields
  public long groupId;
  public String processDefName; // Process name

  private static final long serialVersionUID = 137040931L;

  // Constructor
  public BatchProcGrpAssocKey() {
    groupId = 0l;
    processDefName = "";
  }

}
