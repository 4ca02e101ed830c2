package norvora.util.administration.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.userpreference.impl.UserPreferenceCache;

/**
 * Cache administration.
 */
public abstract class CacheAdmin
  implements norvora.util.administration.intf.CacheAdmin {

  /**
   * Removes the set from this server's user preference cache. Outside an
   * application server there is no cluster to tell, so the local removal is
   * the whole of it.
   */
  @Override
  public void removeUserPreferenceFromCache(final String userPreferenceSetID)
    throws AppException, InformationalException {

    UserPreferenceCache.getInstance().removeUserPreferenceFromCache(
      userPreferenceSetID);
  }
}
