package norvora.util.message;

import norvora.util.exception.CatEntry;

/**
 * Messages of the property loading.
 *
 * <p>Message catalog PROPERTY: each constant is a message identifier; texts come from
 * {@link MessageCatalog}.
 */
public enum PROPERTY implements CatEntry {

  ID_SCHEMA_FILE_NOT_FOUND,
  LOG_ID_PROPERTY_FILE_IMPORTED,
  LOG_ID_PROPERTY_FILE_NOT_FOUND;

  /** Name of this catalog. */
  private static final String kCatalog = "PROPERTY";

  /**
   * Returns the name of this catalog.
   *
   * @return the catalog name.
   */
  @Override
  public String getCatalog() {
    return kCatalog;
  }

  /**
   * Returns the entry's text with the given arguments filled in.
   *
   * @param locale a locale code such as "en" or "en_US"; null for the default locale.
   * @param args the message arguments, in order.
   * @return the message text.
   */
  @Override
  public String format(final String locale, final Object... args) {
    return MessageCatalog.format(this, locale, args);
  }

  /**
   * Returns the entry's text without arguments in the default locale.
   *
   * @return the message text.
   */
  @Override
  public String toString() {
    return getMessageText();
  }
}
