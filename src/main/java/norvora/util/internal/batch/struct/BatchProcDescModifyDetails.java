/*
 * Holds a batch type string and an integer version number, which start as an empty string and zero
 * until a caller sets them.
 */
package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

public final class BatchProcDescModifyDetails extends Struct<BatchProcDescModifyDetails> {

  // Fields
  public String batchType; // Type of the batch
  public int    versionNo;

  // Constructor
  public BatchProcDescModifyDetails() {
    batchType = "";
    versionNo = 0;

  }

  private static final long serialVersionUID = -1172083502L;
}
