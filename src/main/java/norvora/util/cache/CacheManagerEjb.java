package norvora.util.cache;

import norvora.util.cache.internal.CacheInvalidationHelper;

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
   * Invalidates the cache the message names, or every cache when it names
   * none (see {@link CacheInvalidationHelper#invalidate}).
   *
   * @param message the invalidation message.
   */
  public static void postInvalidationMessage(
    final CacheInvalidationMessage message) {
    CacheInvalidationHelper.invalidate(message);
  }
}
