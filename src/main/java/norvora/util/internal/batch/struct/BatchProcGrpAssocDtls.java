/*
 * Links a process definition name to a numeric group id; a new instance starts with group id zero
 * and an empty name.
 */
package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

public final class BatchProcGrpAssocDtls extends Struct<BatchProcGrpAssocDtls> {

  // Fields
  public long groupId;
  public String processDefName; // Process name

  private static final long serialVersionUID = 137040931L;

  // Constructor
  public BatchProcGrpAssocDtls() {
    groupId = 0l;
    processDefName = "";
  }

}
