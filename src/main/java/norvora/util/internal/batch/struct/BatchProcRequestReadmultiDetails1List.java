/*
 * Wraps a final dtls list of BatchProcRequestReadmultiDetails1 records, each carrying a priority,
 * process name, request id and request time.
 */
package norvora.util.internal.batch.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class BatchProcRequestReadmultiDetails1List extends Struct<BatchProcRequestReadmultiDetails1List> {

  // Fields
  public final ValueList<BatchProcRequestReadmultiDetails1> dtls
    = new ValueList<BatchProcRequestReadmultiDetails1>(BatchProcRequestReadmultiDetails1.class);

  private static final long serialVersionUID = -381115859L;
}
