/*
 * Wraps a list of BatchProcDescTranslationDtls records in the dtls field; the field is final, so
 * callers fill or clear that one list rather than replace it.
 */
package norvora.util.internal.batch.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class BatchProcDescTranslationDtlsList extends Struct<BatchProcDescTranslationDtlsList> {

  // Fields
  public final ValueList<BatchProcDescTranslationDtls> dtls
    = new ValueList<BatchProcDescTranslationDtls>(BatchProcDescTranslationDtls.class);

  private static final long serialVersionUID = 1196745080L;

  // Constructor
  public BatchProcDescTranslationDtlsList() {
  }

}
