package norvora.util.message;

import norvora.util.exception.CatEntry;

/**
 * Messages of the event handler and filter configuration.
 *
 * <p>Message catalog EVENTS: each constant is a message identifier; texts come from
 * {@link MessageCatalog}.
 */
public enum EVENTS implements CatEntry {

  ERR_CANNOT_UNMARSHAL_XML,
  ERR_EVT_CLASS_IS_NOT_AN_EVENT_FILTER,
  ERR_EVT_CLASS_IS_NOT_AN_EVENT_HANDLER,
  ERR_EVT_EVENT_CLASS_HAS_NO_HANDLER_SPECIFIED,
  ERR_EVT_EVENT_FILTER_CLASS_NOT_FOUND,
  ERR_EVT_EVENT_FILTER_COULD_NOT_BE_INSTANTIATED,
  ERR_EVT_EVENT_HANDLER_CLASS_NOT_FOUND,
  ERR_EVT_EVENT_HANDLER_COULD_NOT_BE_INSTANTIATED;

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
