package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * Holds one locale's text for a batch group, where key is the group identifier.
 */
public final class BatchGroupTranslationDtls
  extends Struct<BatchGroupTranslationDtls> {

  /**
   * Defines the locale.
   */
  public String localeIdentifier = "";
  /**
   * The batch group identifier of the batch translations.
   */
  public long key = 0L;
  /**
   * The translation text within the given locale.
   */
  public String localeText = "";

  private static final long serialVersionUID = 1346400170L;
}
