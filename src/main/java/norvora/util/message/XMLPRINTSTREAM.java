package norvora.util.message;

import norvora.util.exception.CatEntry;

/**
 * Messages of the XML print stream protocol.
 *
 * <p>Message catalog XMLPRINTSTREAM: each constant is a message identifier; texts come from
 * {@link MessageCatalog}.
 */
public enum XMLPRINTSTREAM implements CatEntry {

  ERR_PRINT_STREAM_BAD_RESPONSE,
  ERR_PRINT_STREAM_BAD_SETUP,
  ERR_PRINT_STREAM_NO_CONNECT,
  ERR_PRINT_STREAM_NO_RESPONSE,
  ERR_PRINT_STREAM_TEMPLATE_RNF,
  ERR_XML_CLOSING_SOCKET;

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
