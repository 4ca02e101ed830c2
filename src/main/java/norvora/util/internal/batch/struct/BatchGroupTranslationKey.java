package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * localeIdentifier and key together pick one translation of one group.
 */
public final class BatchGroupTranslationKey
  extends Struct<BatchGroupTranslationKey> {

  /**
   * Defines the locale.
   */
  public String localeIdentifier = "";
  /**
   * The batch group identifier of the batch translation.
   */
  public long key = 0L;

  private static final long serialVersionUID = -276632772L;
}
