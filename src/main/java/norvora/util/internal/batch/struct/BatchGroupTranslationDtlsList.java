/*
 * Wraps a ValueList of BatchGroupTranslationDtls records in one struct, so a set of group
 * translations can travel as a single value.
 */
package norvora.util.internal.batch.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class BatchGroupTranslationDtlsList
  extends Struct<BatchGroupTranslationDtlsList> {

  public final ValueList<BatchGroupTranslationDtls> dtls =
    new ValueList<BatchGroupTranslationDtls>(BatchGroupTranslationDtls.class);

  private static final long serialVersionUID = -1584991783L;
}
