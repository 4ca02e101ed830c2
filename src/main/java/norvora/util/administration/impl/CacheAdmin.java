package norvora.util.administration.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.fact.ClusterSafeReloadCacheFactory;

/**
 * Cache administration.
 */
public abstract class CacheAdmin
  implements norvora.util.administration.intf.CacheAdmin {

  /**
   * Removes the set from the user preference cache of every server, through
   * the cluster-safe cache reload: in an application server it publishes the
   * invalidation, outside one it removes the set from this server's cache.
   */
  @Override
  public void removeUserPreferenceFromCache(final String userPreferenceSetID)
    throws AppException, InformationalException {

    ClusterSafeReloadCacheFactory.newInstance()
      .reloadSpecifiedUserPreferenceCache(userPreferenceSetID);
  }
}
