package norvora.util.cache;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * A set of named caches; a cache is created the first time it is named.
 */
public final class CacheGroup {

  /** The caches by name. */
  private final ConcurrentMap<String, Cache<?, ?>> caches =
    new ConcurrentHashMap<String, Cache<?, ?>>();

  /**
   * Returns the cache with the given name, creating it if needed.
   *
   * @param <K> the key type.
   * @param <V> the value type.
   * @param name the cache name.
   * @return the cache.
   */
  @SuppressWarnings("unchecked")
  public <K, V> Cache<K, V> getCache(final String name) {
    return (Cache<K, V>) caches.computeIfAbsent(name, n -> new Cache<K, V>());
  }

  /**
   * Clears the named cache, or every cache of the group when the name is null
   * or empty. A name no cache has yet clears nothing.
   *
   * @param name the cache name, or null or "" for every cache.
   */
  public void clear(final String name) {
    if (name == null || name.isEmpty()) {
      for (final Cache<?, ?> cache : caches.values()) {
        cache.clear();
      }
    } else {
      final Cache<?, ?> cache = caches.get(name);

      if (cache != null) {
        cache.clear();
      }
    }
  }
}
