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
}
