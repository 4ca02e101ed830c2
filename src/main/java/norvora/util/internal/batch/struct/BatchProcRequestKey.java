/*
 * Holds a single process request id, which is zero until a caller sets it.
 */
package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

public final class BatchProcRequestKey extends Struct<BatchProcRequestKey> {

  // Fields
  public long processRequestId;

  // Constructor
  public BatchProcRequestKey() {
    processRequestId = 0l;
  }

  private static final long serialVersionUID = 999795048L;
}
