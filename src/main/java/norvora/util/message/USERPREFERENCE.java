package norvora.util.message;

import norvora.util.exception.CatEntry;

/**
 * Messages of the user preferences.
 *
 * <p>Message catalog USERPREFERENCE: each constant is a message identifier; texts come from
 * {@link MessageCatalog}.
 */
public enum USERPREFERENCE implements CatEntry {

  ID_NO_SUCH_FILE,
  ID_PREFERENCE_NOT_DEFINED,
  ID_TEXT_PARSER_FAILED;

  /** Name of this catalog. */
  private static final String kCatalog = "USERPREFERENCE";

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
