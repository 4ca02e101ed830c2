/*
 * Serves the current program user's preferences. Single values are read by name, and whole sets
 * come from the preference cache by set id. The set id for the current user is looked up from the
 * users data access layer using TransactionInfo's program user. Updates either write the given XML
 * through the cache or, on reset, delete the user's own set and blank the set id stored for that
 * user. The external flag comes from the program user type, and the combined call reads that flag
 * before the preferences.
 */
package norvora.util.internal.userpreference.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.impl.UsersDataAccess;
import norvora.util.internal.userpreference.impl.xml.impl.UserPreferenceSetXMLUtil;
import norvora.util.internal.userpreference.struct.ExternalUserInd;
import norvora.util.internal.userpreference.struct.ResetUserPreferences;
import norvora.util.internal.userpreference.struct.UserPreference;
import norvora.util.internal.userpreference.struct.UserPreferenceDetailsAndUserType;
import norvora.util.internal.userpreference.struct.UserPreferenceInfoReadMulti;
import norvora.util.internal.userpreference.struct.UserPreferenceName;
import norvora.util.internal.userpreference.struct.UserPreferenceXML;
import norvora.util.transaction.TransactionInfo;

public class UserPreferenceEditor
  extends norvora.util.internal.userpreference.base.UserPreferenceEditor {

  /**
   * {@inheritDoc}
   */
  @Override
  public UserPreference getUserPreferenceForCurrentUser(
    final UserPreferenceName userPreferenceName) throws AppException,
      InformationalException {
    // The value is read through a separate UserPreference class; the returned struct only pairs
    // the requested name with that value.
    final String value = norvora.util.userpreference.impl.UserPreference
      .getValue(userPreferenceName.name);
    UserPreference userPreference = new UserPreference();
    userPreference.name = userPreferenceName.name;
    userPreference.value = value;
    return userPreference;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UserPreferenceXML getAllUserPreferencesForSetId(
    final UserPreferenceInfoReadMulti userPrefSetId) throws AppException,
      InformationalException {
    UserPreferenceXML userPreferenceXML = new UserPreferenceXML();
    // The cache returns all preferences of the set as one XML string, which is wrapped here
    // unchanged.
    userPreferenceXML.userPrefXML = UserPreferenceCache.getInstance()
      .getAllUserPreferencesForUser(userPrefSetId);
    return userPreferenceXML;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UserPreferenceXML getAllUserPreferencesForCurrentUser()
    throws AppException, InformationalException {
    UserPreferenceInfoReadMulti userPrefSetId = new UserPreferenceInfoReadMulti();
    // Resolves the set assigned to the current program user, then reuses the set-id lookup rather
    // than calling the cache directly.
    userPrefSetId.userPrefSetId = UsersDataAccess
      .getUserPreferenceSet(TransactionInfo.getProgramUser());

    return this.getAllUserPreferencesForSetId(userPrefSetId);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void updateUserPreferencesForCurrentUser(
    final UserPreferenceXML userPreferenceXML,
    final ResetUserPreferences resetUserPreferences) throws AppException,
      InformationalException {

    final String userName = TransactionInfo.getProgramUser();
    // When reset is false, the supplied XML is written for the user; when true, the XML argument
    // is not read at all.
    if (!resetUserPreferences.resetUserPreferences) {
      // write user's preferences
      UserPreferenceCache.getInstance().setUserPreferenceListValuesForUser(
        userPreferenceXML.userPrefXML, userName);
    } else {
      // check if this is a user who is using default set
      UserPreferenceInfoReadMulti key = new UserPreferenceInfoReadMulti();
      key.userPrefSetId = UsersDataAccess
        .getUserPreferenceSet(userName);

      // Users already on the default set are left untouched here, so a reset does not delete the
      // shared default preferences. Otherwise the user's preferences are deleted first, while the
      // old set id is still held in the key.
      if (!key.userPrefSetId.equals(UserPreferenceSetXMLUtil.kDefault)) {

        // Delete all user's preferences
        UserPreferenceCache.getInstance()
          .deleteAllUserPreferencesForUser(key);

        // Modify the userPreferenceSetId for this user
        UsersDataAccess
          .modifyUserPreferenceSet(userName, "");
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ExternalUserInd isCurrentUserExternal()
    throws AppException, InformationalException {

    ExternalUserInd externalUserInd = new ExternalUserInd();

    // Only the exact string INTERNAL counts as internal; any other type, including a different
    // letter case, sets the flag to external.
    if (TransactionInfo.getProgramUserType().equals("INTERNAL")) {
      externalUserInd.externalUserInd = false;
    } else {
      externalUserInd.externalUserInd = true;
    }

    return externalUserInd;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UserPreferenceDetailsAndUserType
    getPreferencesAndUserTypeForCurrentUser() throws AppException,
      InformationalException {
    UserPreferenceDetailsAndUserType result = new UserPreferenceDetailsAndUserType();
    // Both parts are read for the same program user within this one call.
    result.externalUserInd = isCurrentUserExternal();
    result.userPreferenceXML = getAllUserPreferencesForCurrentUser();
    return result;
  }
}
