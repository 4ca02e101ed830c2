package norvora.util.administration.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Administration of the server caches.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface CacheAdmin {

  /**
   * Drops one user preference set from the user preference cache, so that
   * its preferences are read from the database again.
   *
   * @param userPreferenceSetID the preference set ID.
   * @throws AppException on an application error.
   * @throws InformationalException informational messages.
   */
  void removeUserPreferenceFromCache(String userPreferenceSetID)
    throws AppException, InformationalException;
}
