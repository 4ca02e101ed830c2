package norvora.util.resources.impl;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server-side cache of property resources, one set of properties per
 * resource name and locale. The cluster-safe cache reload empties it.
 */
public final class PropertiesResourceCache {

  /** The one instance in this server. */
  private static final PropertiesResourceCache kInstance =
    new PropertiesResourceCache();

  /** The cached property resources, keyed by resource name and locale. */
  private final Map<String, Properties> cache =
    new ConcurrentHashMap<String, Properties>();

  /**
   * Only the single instance is created.
   */
  private PropertiesResourceCache() {
  }

  /**
   * Returns the cache of this server.
   *
   * @return the cache.
   */
  public static PropertiesResourceCache getInstance() {
    return kInstance;
  }

  /**
   * Drops every cached property resource, so that each is read again from the
   * resource store when next needed.
   */
  public void resetCache() {
    cache.clear();
  }
}
