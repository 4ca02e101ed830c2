package norvora.util.exception;

/**
 * One entry of a message catalog. Each catalog is an enum whose constants implement this
 * interface, so an entry is identified by its catalog and its constant name, and two entries are
 * equal only when they are the same constant.
 */
public interface CatEntry {

  /**
   * Returns the entry's constant name, e.g. "RUN_ID_KEY_SET_NOT_FOUND".
   *
   * @return the constant name.
   */
  String name();

  /**
   * Returns the name of the catalog the entry belongs to, e.g. "INFRASTRUCTURE": the name of the
   * catalog's enum.
   *
   * @return the catalog name.
   */
  default String getCatalog() {
    return getClass().getSimpleName();
  }

  /**
   * Returns the entry's text without arguments in the default locale.
   *
   * @return the message text.
   */
  default String getMessageText() {
    return format(null);
  }

  /**
   * Returns the entry's text without arguments in the given locale.
   *
   * @param locale a locale code such as "en" or "en_US"; null for the default locale.
   * @return the message text.
   */
  default String getMessageText(final String locale) {
    return format(locale);
  }

  /**
   * Returns the entry's text with the given arguments filled in.
   *
   * @param locale a locale code such as "en" or "en_US"; null for the default locale.
   * @param args the message arguments, in order.
   * @return the message text.
   */
  default String format(final String locale, final Object... args) {
    return norvora.util.message.MessageCatalog.format(this, locale, args);
  }
}
