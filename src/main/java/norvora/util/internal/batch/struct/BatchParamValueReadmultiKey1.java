/*
 * Key struct carrying only a processRequestId, unlike BatchParamValueKey, which also holds a
 * paramName.
 */
package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

public final class BatchParamValueReadmultiKey1 extends
Struct<BatchParamValueReadmultiKey1> {

  /** processRequestId */
  public long processRequestId = 0L;
  private static final long serialVersionUID = 999795048L;
}
