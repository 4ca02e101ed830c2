package norvora.util.internal.userpreference.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.userpreference.struct.ExternalUserInd;
import norvora.util.internal.userpreference.struct.ResetUserPreferences;
import norvora.util.internal.userpreference.struct.UserPreference;
import norvora.util.internal.userpreference.struct.UserPreferenceDetailsAndUserType;
import norvora.util.internal.userpreference.struct.UserPreferenceInfoReadMulti;
import norvora.util.internal.userpreference.struct.UserPreferenceName;
import norvora.util.internal.userpreference.struct.UserPreferenceXML;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 *
 * Provides the capability to get and set user preferences as a whole set.
 *
 */
@BizInterface (BizInterfaceType.FACADE)
public interface UserPreferenceEditor {

  /**
   * Get a user preference record for current user
   *
   *
   * Returns:
   * Reference to the user preference info details struct for indicated user
   * and requested preference name
   *
   * @param userPreferenceName
   * User preference name
   *
   * @throws AppException
   * @throws InformationalException
   */
  public UserPreference getUserPreferenceForCurrentUser(
    UserPreferenceName userPreferenceName)
    throws AppException, InformationalException;

  /**
   * Get all user preferences details for user and set id
   *
   *
   * Returns:
   * Reference to the user preference info details for indicated user
   *
   * @param userPreferenceInfoReadMulti
   *
   * @throws AppException
   * @throws InformationalException
   */
  public UserPreferenceXML getAllUserPreferencesForSetId(
    UserPreferenceInfoReadMulti userPreferenceInfoReadMulti)
    throws AppException, InformationalException;

  /**
   * Get all user preferences for user
   *
   *
   * Returns:
   * Reference to the user preference details for indicated user
   *
   * @throws AppException
   * @throws InformationalException
   */
  public UserPreferenceXML getAllUserPreferencesForCurrentUser()
    throws AppException, InformationalException;

  /**
   * Update all user preferences for user and refresh the cache
   *
   *
   *
   * @param userPreferenceXMLDtls
   *
   * @param resetUserPreferences
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void updateUserPreferencesForCurrentUser(
    UserPreferenceXML userPreferenceXMLDtls,
    ResetUserPreferences resetUserPreferences)
    throws AppException, InformationalException;

  /**
   * Method where an indicator is required to determine if a current user
   * is external.
   *
   *
   * Returns:
   * ExternalUserInd returns the external user indicator
   *
   * @throws AppException
   * General Exception
   * @throws InformationalException
   * Information Exception
   */
  public ExternalUserInd isCurrentUserExternal()
    throws AppException, InformationalException;

  /**
   * Returns the norvora user preferences and user type for the current user
   *
   *
   * Returns:
   * Reference to the user preference details and user type for the current user
   *
   * @throws AppException
   * @throws InformationalException
   */
  public UserPreferenceDetailsAndUserType
    getPreferencesAndUserTypeForCurrentUser()
      throws AppException, InformationalException;

}
