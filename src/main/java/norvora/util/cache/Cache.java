package norvora.util.cache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A named cache of this server, whose clearing its listeners hear of.
 *
 * @param <K> the key type.
 * @param <V> the value type.
 */
public final class Cache<K, V> {

  /** The listeners, in the order they were added. */
  private final List<CacheListenerAdapter<K>> listeners =
    new CopyOnWriteArrayList<CacheListenerAdapter<K>>();

  /**
   * Adds a listener.
   *
   * @param listener the listener.
   */
  public void addListener(final CacheListenerAdapter<K> listener) {
    listeners.add(listener);
  }

  /**
   * Clears the cache and tells every listener.
   */
  void clear() {
    for (final CacheListenerAdapter<K> listener : listeners) {
      listener.onClear();
    }
  }
}
