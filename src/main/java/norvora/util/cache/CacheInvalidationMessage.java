package norvora.util.cache;

import java.io.Serializable;

/**
 * A request to invalidate a cache, or one key of it; with no cache name it
 * invalidates every cache. Its text form, {@link #toString()}, is
 * "cacheName" or "cacheName:key", "" for every cache, and the
 * {@link #CacheInvalidationMessage(String)} constructor reads it back, so a
 * message can travel between servers as text.
 */
public final class CacheInvalidationMessage implements Serializable {

  private static final long serialVersionUID = 1L;

  /** Separates the cache name from the key in the text form. */
  private static final char kKeySeparator = ':';

  /** The name of the cache to invalidate, or null or "" for every cache. */
  private final String cacheName;

  /** The key to invalidate, or null for the whole cache. */
  private final Object key;

  /**
   * Creates the message.
   *
   * @param cacheName the name of the cache to invalidate.
   * @param key the key to invalidate, or null for the whole cache.
   */
  public CacheInvalidationMessage(final String cacheName, final Object key) {
    this.cacheName = cacheName;
    this.key = key;
  }

  /**
   * Creates the message from its text form.
   *
   * @param text "cacheName", "cacheName:key", or null or "" for every cache.
   */
  public CacheInvalidationMessage(final String text) {
    final String value = text == null ? "" : text;
    final int separator = value.indexOf(kKeySeparator);

    if (separator < 0) {
      cacheName = value;
      key = null;
    } else {
      cacheName = value.substring(0, separator);
      key = value.substring(separator + 1);
    }
  }

  /**
   * @return the name of the cache to invalidate, or null or "" for every cache.
   */
  public String getCacheName() {
    return cacheName;
  }

  /**
   * Tells whether the message can be sent to other servers: its key, if it
   * has one, must be serializable.
   *
   * @return true when the key is null or serializable.
   */
  public boolean isSerializable() {
    return key == null || key instanceof Serializable;
  }

  /**
   * @return the text form of the message, which the
   * {@link #CacheInvalidationMessage(String)} constructor reads back.
   */
  @Override
  public String toString() {
    final String name = cacheName == null ? "" : cacheName;

    return key == null ? name : name + kKeySeparator + key;
  }
}
