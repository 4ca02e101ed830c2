package norvora.util.cache.internal;

import norvora.util.cache.CacheInvalidationMessage;
import norvora.util.cache.CacheManager;

/**
 * Applies cache invalidation messages to the caches of this server.
 */
public final class CacheInvalidationHelper {

  /**
   * Not instantiable.
   */
  private CacheInvalidationHelper() {
  }

  /**
   * Clears the cache the message names, or every cache of this server when
   * it names none, and runs their listeners. The caches of this server keep
   * no entries of their own, so the whole cache is cleared even when the
   * message names a key.
   *
   * @param message the invalidation message.
   */
  public static void invalidate(final CacheInvalidationMessage message) {
    CacheManager.getDefaultCacheGroup().clear(message.getCacheName());
  }
}
