package norvora.util.cache;

import java.io.Serializable;

/**
 * A request to invalidate a cache, or one key of it.
 */
public final class CacheInvalidationMessage implements Serializable {

  private static final long serialVersionUID = 1L;

  /** The name of the cache to invalidate. */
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
   * @return the name of the cache to invalidate.
   */
  public String getCacheName() {
    return cacheName;
  }
}
