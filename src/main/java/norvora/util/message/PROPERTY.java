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
