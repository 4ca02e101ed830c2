/*
 * Key struct holding only the batch group identifier, with no locale field, unlike
 * BatchGroupTranslationKey.
 */
package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

public final class BatchGroupTranslationKeyStruct1
  extends Struct<BatchGroupTranslationKeyStruct1> {

  /**
   * Batch group identifier.
   */
  public long key = 0L;

  private static final long serialVersionUID = 999795048L;
}
