package norvora.util.message;

import norvora.util.exception.CatEntry;

/**
 * Messages of the deferred processing callbacks.
 *
 * <p>Message catalog DEFERREDPROCESSING: each constant is a message identifier; texts come from
 * {@link MessageCatalog}.
 */
public enum DEFERREDPROCESSING implements CatEntry {

  ERR_DP_CALLBACK_CLASS_NOT_FOUND,
  ERR_DP_CALLBACK_PROPERTY_NOT_SET,
  ERR_DP_INVALID_CALLBACK_CLASS;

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
