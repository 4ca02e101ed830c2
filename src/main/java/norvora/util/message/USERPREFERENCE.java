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
