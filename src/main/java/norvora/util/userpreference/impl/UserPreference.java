package norvora.util.userpreference.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.impl.UsersDataAccess;
import norvora.util.internal.userpreference.impl.UserPreferenceCache;
import norvora.util.transaction.TransactionInfo;

/**
 * Reads user preferences for the program user of the current transaction.
 */
public final class UserPreference {

  /**
   * Not instantiable.
   */
  private UserPreference() {
  }

  /**
   * Returns the value of a preference for the program user: the value in the
   * user's own preference set, or else the default.
   *
   * @param prefName the preference name.
   * @return the value.
   * @throws AppException USERPREFERENCE.ID_PREFERENCE_NOT_DEFINED if no
   * default defines the preference.
   * @throws InformationalException informational messages.
   */
  public static String getValue(final String prefName)
    throws AppException, InformationalException {

    final String userPreferenceSetID = UsersDataAccess.getUserPreferenceSet(
      TransactionInfo.getProgramUser());

    return UserPreferenceCache.getInstance()
      .getUserPreferenceValue(prefName, userPreferenceSetID).getValue();
  }
}
