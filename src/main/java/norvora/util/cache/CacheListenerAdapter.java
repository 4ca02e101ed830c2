package norvora.util.cache;

/**
 * Listens to a cache. Every callback does nothing; subclasses override the
 * ones they need.
 *
 * @param <K> the key type of the cache.
 */
public class CacheListenerAdapter<K> {

  /**
   * Called after the cache has been cleared.
   */
  public void onClear() {
  }
}
