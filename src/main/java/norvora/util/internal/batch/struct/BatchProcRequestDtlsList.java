/*
 * Wraps a final dtls list typed to BatchProcRequestDtls; the list reference is fixed, so callers
 * change its contents, not the reference.
 */
package norvora.util.internal.batch.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class BatchProcRequestDtlsList extends Struct<BatchProcRequestDtlsList> {

  // Fields
  public final ValueList<BatchProcRequestDtls> dtls
    = new ValueList<BatchProcRequestDtls>(BatchProcRequestDtls.class);

  private static final long serialVersionUID = 794516569L;
  
}
