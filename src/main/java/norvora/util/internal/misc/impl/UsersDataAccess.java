package norvora.util.internal.misc.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.fact.UsersFactory;
import norvora.util.internal.security.struct.UsersDtls;
import norvora.util.internal.security.struct.UsersKey;
import norvora.util.security.ExternalAccessSecurity;
import norvora.util.security.ExternalAccessSecurityFactory;
import norvora.util.type.NotFoundIndicator;

/**
 * Internal access to the Users data entity.
 */
public final class UsersDataAccess {

  /**
   * Only static methods are offered; no instance is ever created.
   */
  private UsersDataAccess () {
    // Prevents instantiation
  }

  /**
   * Retrieves the user preference set ID for the identified user.
   *
   * @param userName The user name uniquely identifying the user.
   *
   * @return The user preference set for the identified user.
   *
   * @throws AppException When an application exception occurs.
   * @throws InformationalException When a warning occurs.
   */
  public static String getUserPreferenceSet ( final String userName ) throws AppException,
      InformationalException {

    // attempt to aquaire the user preference set ID
    final UsersKey key = new UsersKey();
    key.userName = userName;
    final NotFoundIndicator notFoundIndicator = new NotFoundIndicator();
    final UsersDtls userDetails =
      UsersFactory.newInstance().read(notFoundIndicator, key);

    // if the user has been found we may get the object straight away
    String userPreferenceSetID;
    // A Users table row takes precedence. External access security is asked only for users not
    // found there.
    if (!notFoundIndicator.isNotFound()) {
      userPreferenceSetID = userDetails.userPrefSetID;
    } else {
      final ExternalAccessSecurity externalAccessSecurity =
        ExternalAccessSecurityFactory.newInstance();
      // When the factory returns null, the default below applies.
      if(externalAccessSecurity != null){
        userPreferenceSetID =
          externalAccessSecurity.getUserPreferenceSetID(userName);
      }else{
        userPreferenceSetID = null;
      }
    }

    // check for null or empty string
    if (userPreferenceSetID == null || userPreferenceSetID.length() == 0) {
      // Null or empty from either source becomes "DefaultPreferences", so this method never
      // returns null or empty.
      userPreferenceSetID = "DefaultPreferences";
    }
    return userPreferenceSetID;
  }

  /**
   * Modifies the user prefernce set ID for the identified user.
   *
   * @param userName The user name uniquely identifying the user.
   * @param userPreferenceSetID The user preference set for the identified user.
   *
   * @throws AppException When an application exception occurs.
   * @throws InformationalException When a warning occurs.
   */
  public static void modifyUserPreferenceSet ( final String userName,
      final String userPreferenceSetID ) throws AppException,
      InformationalException {

    final UsersKey key = new UsersKey();
    key.userName = userName;
    final NotFoundIndicator notFoundIndicator = new NotFoundIndicator();
    final UsersDtls userDetails =
      UsersFactory.newInstance().read(notFoundIndicator, key);

    // if the user has been found then we can just update the object
    if (!notFoundIndicator.isNotFound()) {
      userDetails.userPrefSetID = userPreferenceSetID;
      // The row read above is modified in place under the same key.
      UsersFactory.newInstance().modify(key, userDetails);
    } else {
      // If the user is not in the Users table then the change is made
      // through the external access security interface
      final ExternalAccessSecurity externalAccessSecurity =
        ExternalAccessSecurityFactory.newInstance();
      // Users not in the Users table are changed through external access security. Its argument
      // order is set ID first, then user name.
      if (externalAccessSecurity != null) {
        externalAccessSecurity.modifyUserPreferenceSetID(userPreferenceSetID,
            userName);
      }
    }

  }

}
