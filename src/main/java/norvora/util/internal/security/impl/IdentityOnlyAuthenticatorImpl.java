package norvora.util.internal.security.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.security.fact.AuthenticationLogFactory;
import norvora.util.internal.security.fact.ExtendedUsersInfoFactory;
import norvora.util.internal.security.fact.UsersFactory;
import norvora.util.internal.security.intf.AuthenticationLog;
import norvora.util.internal.security.intf.Users;
import norvora.util.internal.security.struct.AuthenticationLogDtls;
import norvora.util.internal.security.struct.ExtendedUsersInfoDtls;
import norvora.util.internal.security.struct.ExtendedUsersInfoDtlsList;
import norvora.util.internal.security.struct.ExtendedUsersInfoLoginIDKeyStruct;
import norvora.util.internal.security.struct.ExtendedUsersInfoUpperLoginIDKeyStruct;
import norvora.util.internal.security.struct.ExtendedUsersInfoUserNameDtlsStruct;
import norvora.util.internal.security.struct.UsersDtls;
import norvora.util.internal.security.struct.UsersDtlsList;
import norvora.util.internal.security.struct.UsersKey;
import norvora.util.resources.Configuration;
import norvora.util.security.NorvoraAuthenticator;
import norvora.util.security.NorvoraAuthenticatorFactory;
import norvora.util.security.NorvoraSecurity;
import norvora.util.security.CustomAuthenticator;
import norvora.util.security.EncryptionAdmin;
import norvora.util.type.DateTime;
import norvora.util.type.UniqueID;

/**
 * This is an identity only authenticator, it will return back true if the user
 * exists in the system.
 * <p>
 * It also handles case insensitive usernames and alternate logins.
 * </p>
 */
public class IdentityOnlyAuthenticatorImpl implements NorvoraAuthenticator {

  /**
   * (non-Javadoc)
   *
   * @see norvora.util.security.NorvoraAuthenticator#authenticateUser(java.lang.String,
   * java.lang.String, java.lang.String)
   */
  @Override
  public boolean authenticateUser(final String aUserName,
      final String aPassword, final String userType)
      throws DatabaseException, AppException, AppRuntimeException,
      InformationalException {

    String regUserName = aUserName;
    UsersKey usersKey = new UsersKey();
    Users usersObj = UsersFactory.newInstance();
    UsersDtls usersDtls = new UsersDtls();
    String status = null;
    String tmpPassword = aPassword;

    try {
      // hash the password in case one that requires hashing is entered
      if (Configuration.isHashUpgradeEnabled()) {
        tmpPassword = EncryptionAdmin.encryptPassword(tmpPassword);
      }
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }

    String regLoginID = "";

    boolean alternateLoginID = Configuration
        .getBooleanProperty("norvora.security.altlogin.enabled");
    boolean caseSensitive = Configuration
        .getBooleanProperty("norvora.security.casesensitive", true);

    if (!alternateLoginID) {
      // try and read this user from the DB
      try {
        usersKey.userName = aUserName;

        // Case sensitive is easy.
        if (caseSensitive) {
          // if we are case sensitive then we can do a simple read, otherwise
          // we use the case insensitive read on the User record.
          usersDtls = usersObj.read(usersKey);
          status = "AUTHONLY";
        }
        // Case insensitive turns out to be hard.
        else {

          // Go to the case insensitive read if we are NOT case sensitive
          UsersDtlsList users = new UsersDtlsList();

          // Convert the username to uper case
          usersKey.userName = usersKey.userName.toUpperCase();
          users = usersObj.readCaseInsensitiveUser(usersKey);

          // We should only ever get one record back, anything else suggests
          // a configuration error.
          if (users.dtls.size() == 1) {
            usersDtls = users.dtls.item(0);
            regUserName = usersDtls.userName;
            status = "AUTHONLY";
          } else if (users.dtls.size() > 1) {
            status = "AMBIGUOUS";
          } else {
            status = "BADUSER";
          }

        }

      } catch (RecordNotFoundException e) {
        status = "BADUSER";
      }
    }
    // Now check for an alternate login ID (ie. check whole row is present)
    else {
      try {
        norvora.util.internal.security.intf.ExtendedUsersInfo extendedObj = ExtendedUsersInfoFactory.newInstance();

        // Keep around the login ID so we can correctly add it to the cache
        regLoginID = regUserName;

        if (caseSensitive) {
          // Go to the case sensitive read of the Extendeed User Info entity.
          ExtendedUsersInfoUserNameDtlsStruct extendedDtls = new ExtendedUsersInfoUserNameDtlsStruct();
          ExtendedUsersInfoLoginIDKeyStruct key = new ExtendedUsersInfoLoginIDKeyStruct();
          key.loginID = regUserName;

          // Get the actual user, then replace the login with the correct case
          // insensitive user.
          extendedDtls = extendedObj.readLoginID(key);
          regUserName = extendedDtls.userName;

          // Read the actual users record
          usersKey.userName = regUserName;
          usersDtls = usersObj.read(usersKey, true);

          status = "AUTHONLY";

        } else {
          ExtendedUsersInfoDtlsList extendedDtlsList = new ExtendedUsersInfoDtlsList();
          ExtendedUsersInfoUpperLoginIDKeyStruct key = new ExtendedUsersInfoUpperLoginIDKeyStruct();

          key.upperLoginID = regUserName.toUpperCase();
          extendedDtlsList = extendedObj.readCaseInsensitiveLoginID(key);

          if (extendedDtlsList.dtls.size() == 1) {
            regUserName = extendedDtlsList.dtls
                .item(0).userName;

            // Read the actual users record
            usersKey.userName = regUserName;
            usersDtls = usersObj.read(usersKey, true);

            status = "AUTHONLY";

          } else if (extendedDtlsList.dtls.size() > 1) {
            status = "AMBIGUOUS";
          } else {
            status = "BADUSER";
          }

        }

      } catch (RecordNotFoundException ex) {
        // User not found.
        status = "BADUSER";
      }
    }

    if (status == null) {
      status = "BADUSER";
    }
    
    // full authentication successful?
    if (status.equals("AUTHONLY")) {
      // refresh the cache with the succesful login
      // regUserName is either the ExtendedUserInfo.userName or UserName
      NorvoraSecurity.refreshUserInCache(regUserName, usersDtls.roleName);

      // If we are using alternate logon then we need to make sure we add
      // the record for this logon.
      // Need to run this AFTER refreshUserInCache because that removes
      // other details from the cache.
      if (alternateLoginID) {
        NorvoraSecurity.refreshLoginIDInCache(regLoginID, regUserName);

      }
    }

    CustomAuthenticator customAuthenticator = NorvoraAuthenticatorFactory
        .getCustomAuthenticator();

    // do any custom authentication?
    boolean customAuthenticationEnabled;

    if (status.equals("AUTHONLY")
        && customAuthenticator != null) {

      status = customAuthenticator.authenticateUser(regUserName, tmpPassword);
      customAuthenticationEnabled = true;

    } else {
      customAuthenticationEnabled = false;
    }

    // log all login attempts
    AuthenticationLog authenticationLogObj = AuthenticationLogFactory
        .newInstance();
    AuthenticationLogDtls authenticationLogDtls = new AuthenticationLogDtls();

    authenticationLogDtls.logID = UniqueID.nextUniqueID();
    authenticationLogDtls.loginFailures = 0;
    authenticationLogDtls.loginStatus = status;
    authenticationLogDtls.timeEntered = DateTime.getCurrentDateTime();
    if (alternateLoginID) {
      authenticationLogDtls.userName = regLoginID;
      authenticationLogDtls.altLogin = true;
    } else {
      authenticationLogDtls.userName = regUserName;
      authenticationLogDtls.altLogin = false;
    }

    authenticationLogObj.insert(authenticationLogDtls);

    // if a custom authenticator is provided then ensure this overrides checks
    // made by internal authentication, i.e. if a custom authenticator is
    // provided then return success only if this suceeded.
    if (customAuthenticationEnabled) {
      return "LOGIN"
          .equals(status);
    }

    // return based on identity.
    return "AUTHONLY"
        .equals(status);

  }
}
