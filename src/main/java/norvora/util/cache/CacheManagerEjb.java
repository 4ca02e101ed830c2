package norvora.util.cache;

/**
 * Posts cache invalidation messages. Outside an application server there is
 * one server, so a message is applied here at once.
 */
public final class CacheManagerEjb {

  /**
   * Not instantiable.
   */
  private CacheManagerEjb() {
  }

  /**
   * Invalidates the cache the message names. The caches of this server keep
   * no entries of their own, so the whole cache is cleared even when the
   * message names a key.
   *
   * @param message the invalidation message.
   */
  public static void postInvalidationMessage(
    final CacheInvalidationMessage message) {
    CacheManager.getDefaultCacheGroup().getCache(message.getCacheName())
      .clear();
  }
}
