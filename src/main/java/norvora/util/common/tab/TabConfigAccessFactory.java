package norvora.util.common.tab;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out the shared, caching {@link TabConfigAccess} of each kind of
 * resource store: one instance per {@link ResourceStoreAccess} class, made
 * with the first store of that class it is given.
 */
public final class TabConfigAccessFactory {

  /** The shared instances, by resource store class. */
  private static final Map<Class<?>, TabConfigAccess> stInstances =
    new ConcurrentHashMap<Class<?>, TabConfigAccess>();

  /**
   * Not instantiable.
   */
  private TabConfigAccessFactory() {
  }

  /**
   * Returns the shared reader for the class of the given store.
   *
   * @param store the resource store to read from.
   * @return the reader.
   */
  public static TabConfigAccess getInstance(final ResourceStoreAccess store) {
    return stInstances.computeIfAbsent(store.getClass(),
      type -> new CachingTabConfigAccess(store));
  }

  /**
   * Drops every shared reader and with it every cached document.
   */
  public static void clearInstance() {
    stInstances.clear();
  }
}
