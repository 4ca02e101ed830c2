/*
 * Holds only a process definition name, starting empty, the counterpart of
 * BatchProcGrpAssocReadmultiKey, which holds only the group id.
 */
package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

public final class BatchProcGrpAssocReadmultiKey1 extends Struct<BatchProcGrpAssocReadmultiKey1> {

  // Fields
  public String processDefName; // Process definition name

  // Constructor
  public BatchProcGrpAssocReadmultiKey1() {
    processDefName = "";
  }

  private static final long serialVersionUID = -1726826593L;

}
