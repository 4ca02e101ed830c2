package norvora.util.message;

import norvora.util.exception.CatEntry;

/**
 * Messages of the range-aware key server configuration.
 *
 * <p>Message catalog RANGEAWARE: each constant is a message identifier; texts come from
 * {@link MessageCatalog}.
 */
public enum RANGEAWARE implements CatEntry {

  ID_GROUP_NUMBER_NOT_IN_RANGE,
  ID_LANDSCAPE_NAME_NOT_DEFINED,
  ID_MULTIPLE_LANDSCAPE_NAME_DEFINED,
  ID_NO_SUCH_FILE,
  ID_RANGE_NUMBER_NOT_IN_RANGE,
  ID_RANGE_VALUE_NOT_A_NUMBER,
  ID_RANGE_VALUE_NOT_DEFINED,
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
