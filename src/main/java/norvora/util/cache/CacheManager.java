package norvora.util.cache;

/**
 * Gives access to the caches of this server.
 */
public final class CacheManager {

  /** The default cache group. */
  private static final CacheGroup kDefaultGroup = new CacheGroup();

  /**
   * Not instantiable.
   */
  private CacheManager() {
  }

  /**
   * @return the default cache group.
   */
  public static CacheGroup getDefaultCacheGroup() {
    return kDefaultGroup;
  }
}
