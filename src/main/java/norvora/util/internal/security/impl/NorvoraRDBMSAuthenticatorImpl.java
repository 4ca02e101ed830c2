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
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Configuration;
import norvora.util.security.NorvoraAuthenticator;
import norvora.util.security.NorvoraAuthenticatorFactory;
import norvora.util.security.NorvoraSecurity;
import norvora.util.security.CustomAuthenticator;
import norvora.util.security.EncryptionAdmin;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.UniqueID;

import java.util.Calendar;

/**
 * Implementation of Authenticator
 */
public class NorvoraRDBMSAuthenticatorImpl implements NorvoraAuthenticator {

  /**
   * {@inheritDoc}
   */
  public boolean authenticateUser(String aUserName, String aPassword, String userType)
      throws DatabaseException, AppException, InformationalException {

    // status stays null while every check passes; the first check that fails fixes it.
    char[] pCode;
    String tmpPassword = aPassword;
    String status = null;
    String regUserName = aUserName;
    String regLoginID = "";

    // Retrieve flags that determine how login names are handled
    final boolean caseSensitive = Configuration
        .getBooleanProperty("norvora.security.casesensitive", true);
    final boolean alternateLoginID = Configuration
        .getBooleanProperty("norvora.security.altlogin.enabled");

    Users usersObj = UsersFactory.newInstance();
    // Setting values in key and details object.
    UsersKey usersKey = new UsersKey();
    UsersDtls usersDtls = new UsersDtls();

    if (!alternateLoginID) {
      // User name is used directly as the login name.
      usersKey.userName = regUserName;

      // usersDtls is the output of this detail type.
      try {
        // A case-insensitive lookup must match exactly one user. Names that differ only in case
        // give AMBIGUOUS rather than picking one.
        if (caseSensitive) {
          usersDtls = usersObj.read(usersKey, true);
        } else {
          UsersDtlsList users = new UsersDtlsList();
          // Convert user name to upper case
          usersKey.userName = usersKey.userName
              .toUpperCase();
          // First search users table for a match to the user name.
          // Comparison is done in upper case
          users = usersObj.readCaseInsensitiveUser(usersKey);
          // we should have only one user!
          if (users.dtls.size() == 1) {
            // We have only one match, all ok!
            // Read entry using key
            usersKey.userName = users.dtls
                .item(0).userName;
            usersDtls = usersObj.read(usersKey, true);
            // regUserName takes the stored casing, which is later used for the cache and the log.
            regUserName = usersDtls.userName;
          } else if (users.dtls.size() > 1) {
            // Report error - ambiguous user name
            status = "AMBIGUOUS";
          } else {
            // Report error - no user with this name
            status = "BADUSER";
          }
        }
      } catch (RecordNotFoundException ex) {
        // Here only a missing record becomes BADUSER; other exceptions propagate.
        status = "BADUSER";
      }// end name search catch

    } else {
      // User name is used for secondary identifier.
      try {
        norvora.util.internal.security.intf.ExtendedUsersInfo extendedObj =
            ExtendedUsersInfoFactory.newInstance();
        // Record the login-id for later use.
        regLoginID = regUserName;

        if (caseSensitive) {
          ExtendedUsersInfoUserNameDtlsStruct extendedDtls =
              new ExtendedUsersInfoUserNameDtlsStruct();
          ExtendedUsersInfoLoginIDKeyStruct key =
              new ExtendedUsersInfoLoginIDKeyStruct();
          // Search login-id table for an entry with matching
          // login-id. Exact comparison.
          key.loginID = regUserName;
          extendedDtls = extendedObj.readLoginID(key);
          // Get associated user name.
          regUserName = extendedDtls.userName;
          // Read users table entry using user name:
          usersKey.userName = regUserName;
          usersDtls = usersObj.read(usersKey, true);
        } else {
          ExtendedUsersInfoDtlsList extendedDtlsList =
              new ExtendedUsersInfoDtlsList();
          ExtendedUsersInfoUpperLoginIDKeyStruct key =
              new ExtendedUsersInfoUpperLoginIDKeyStruct();
          // Convert login-id to upper case
          key.upperLoginID = regUserName.toUpperCase();
          // Find matching login-ids, comparing in upper case.
          extendedDtlsList = extendedObj.readCaseInsensitiveLoginID(key);
          if (extendedDtlsList.dtls.size() == 1) {
            // We have only a matching record! Get the associated user name.
            regUserName = extendedDtlsList.dtls
                .item(0).userName;
            // Read users table using user name.
            usersKey.userName = regUserName;
            usersDtls = usersObj.read(usersKey, true);
          } else if (extendedDtlsList.dtls.size() > 1) {
            // Too many records! Ambiguous login-id
            status = "AMBIGUOUS";
          } else {
            // Report error - no user with this name
            status = "BADUSER";
          }
        }
      } catch (RecordNotFoundException ex) {
        // In this branch a missing login-ID row or user row is reported as BADUSER; other
        // exceptions propagate.
        status = "BADUSER";
      }
    }

    // If the lookup failed, the user row is not touched and only the log row is written.
    if (status == null) {
      // All accesses to the users table should have been successful
      // now!

      // We already have hit the database with one select. Before we
      // force a
      // second database round trip for a second login, let's do
      // some pre-login
      // checks.
      if (usersDtls.pwdChangeAfterXLog != 0) {
        // The counter is raised before internalAuthenticate, so this attempt counts towards
        // LOGEXPR. With a limit of 5 and a stored count of 5, this attempt makes 6 and is refused.
        // The raised value is also saved on failed attempts.
        ++usersDtls.logsSincePWDChange;
      }

      // Account checks run before the password. If one sets a status, the password is never
      // compared, and control falls into the else branch below.
      status = internalAuthenticate(usersDtls);

      // Convert the password entered by the user to characters.
      pCode = (tmpPassword == null) ? new char[0] : tmpPassword
          .toCharArray();

      if (status == null
          && !upgradeSafePasswordValidation(aUserName,
            usersDtls.password, pCode, usersDtls, usersKey)) {

        // The password check failed.
        status = "BADPWD";

        // Encrypt the entered password when the hash upgrade is enabled.
        if (Configuration.isHashUpgradeEnabled()) {
          try {
            tmpPassword = EncryptionAdmin.encryptPassword(tmpPassword);

          } catch (Exception e1) {
            throw new AppRuntimeException(e1);
          }
        }

      } else {
        // hit the cache
        // save the number of logs since the password change and restore it
        // after
        // fetching the user's details

        int tempLogsSincePWDChange = usersDtls.logsSincePWDChange;

        // Update the user's details when new crypto scheme is introduced.
        final UsersKey usersKeyWithName = usersKey;

        // This re-read picks up a password rewritten by upgradeSafePasswordValidation. The raised
        // login counter is put back because the re-read would drop it.
        usersDtls = usersObj.read(usersKeyWithName);
        usersDtls.logsSincePWDChange = tempLogsSincePWDChange;
        // From here tmpPassword holds the stored hash, not the typed password, and that is what
        // the custom authenticator receives.
        tmpPassword = usersDtls.password;
      }

      // Invoke the custom authenticator if it's configured.
      if (status == null) {
        status = "LOGIN";
      }

      if ("LOGIN".equals(status)) {
        // A configured custom authenticator can replace LOGIN with any status, and any status
        // other than LOGIN is treated as a failure below.
        final CustomAuthenticator customAuthenticator = NorvoraAuthenticatorFactory
            .getCustomAuthenticator();

        if (customAuthenticator != null) {
          // Execute custom authenticator.
          status = customAuthenticator.authenticateUser(regUserName,
              tmpPassword);

          // Retrieve the user's details.
          int tempLogsSincePWDChange = usersDtls.logsSincePWDChange;

          // Re-read so later updates start from the stored row. The in-memory login counter is
          // restored again.
          usersDtls = usersObj.read(usersKey);
          usersDtls.logsSincePWDChange = tempLogsSincePWDChange;

        }
      }

      // Only LOGIN resets the failure count. Every other status, including ACCDISABLE or
      // PWDEXPIRED, adds one failure.
      if ("LOGIN".equals(status)) {
        // reset logins failureno
        if (usersDtls.loginFailures > 0) {

          usersDtls.loginFailures = 0;
        }
        // (normal) login => set last login to now
        usersDtls.lastSuccessLogin = DateTime.getCurrentDateTime();
      } else {

        // Unsuccessful login
        // ------------------
        // increment no of login failures
        usersDtls.loginFailures++;

        // check breakin threshold
        Integer prop = Configuration
            .getIntProperty("norvora.security.breakInThreshold");

        // Defaults to 3 when the property is unset. With 2 stored failures, a third failure
        // disables the account and reports BREAKIN. A threshold of 0 or less disables the account
        // on any failure.
        int breakinThreshold;
        if (prop == null) {
          breakinThreshold = 3;
        } else {
          breakinThreshold = prop;
        }
        if (breakinThreshold <= usersDtls.loginFailures) {
          usersDtls.accountEnabled = false;
          status = "BREAKIN";
        }

      }

      if ("LOGIN".equals(status)) {
        NorvoraSecurity.refreshUserInCache(regUserName, usersDtls.roleName);
        if (alternateLoginID) {
          NorvoraSecurity.refreshLoginIDInCache(regLoginID, regUserName);
        }
      }
      // Update user details in own transaction:
      usersObj.modify(usersKey, usersDtls);

      // Committing here keeps the counters and lockout even if later work is rolled back. A new
      // transaction is begun so the caller still has one open.
      TransactionInfo.getInfo().commit();
      // start a new one
      TransactionInfo.getInfo().begin();

    }

    // A log row is written for every attempt, including unknown or ambiguous names. In that case
    // usersDtls is the unread object created above, so lastLogin and loginFailures come from its
    // defaults.
    AuthenticationLog authenticationLogObj =
        AuthenticationLogFactory.newInstance();

    // setting values into details objects
    AuthenticationLogDtls authenticationLogDtls =
        new AuthenticationLogDtls();
    authenticationLogDtls.lastLogin = usersDtls.lastSuccessLogin;
    authenticationLogDtls.logID = UniqueID.nextUniqueID();
    authenticationLogDtls.loginFailures = usersDtls.loginFailures;
    authenticationLogDtls.loginStatus = status;
    authenticationLogDtls.timeEntered = DateTime.getCurrentDateTime();
    // With alternate login IDs the log holds the ID that was typed, not the user name.
    if (alternateLoginID) {
      authenticationLogDtls.userName = regLoginID;
      authenticationLogDtls.altLogin = true;
    } else {
      authenticationLogDtls.userName = regUserName;
      authenticationLogDtls.altLogin = false;
    }

    // inserting details into the authentication log
    authenticationLogObj.insert(authenticationLogDtls);

    return "LOGIN".equals(status);
  }

  // ___________________________________________________________________________
  /**
   * Internal authenticate on user details
   *
   * @param theUserDtls
   * @return status of authentication
   */
  private String internalAuthenticate(UsersDtls theUserDtls) {

    // first - check the user account is enabled
    String status = null;
    // Checks run in order, and the first one that fails decides the status.
    if (!theUserDtls.accountEnabled) {
      // Account is locked 'cause users has been disabled
      status = "ACCDISABLE";
    }

    Date currentDate = Date.getCurrentDate();
    // check if account has expired
    if ((status == null) && (!theUserDtls.passwordExpiryDate.isZero())) {
      // Expiry includes the date itself: an account expiring on day D is refused from D onward. A
      // zero date means no expiry.
      if (theUserDtls.passwordExpiryDate.before(currentDate)
          || theUserDtls.passwordExpiryDate.equals(currentDate)) {
        // Login denied 'cause the account has expired
        status = "ACCEXPIRED";
      }
    }

    // check if password has expired
    if ((status == null) && (theUserDtls.pwdChangeEveryXDay != 0)) {
      // has password really expired
      Date expDate = theUserDtls.passwordChanged
          .addDays(theUserDtls.pwdChangeEveryXDay);
      // A password changed on day D with a 30-day period is refused from D+30 onward.
      if (expDate.before(currentDate) || expDate.equals(currentDate)) {
        // Login denied 'cause password has expired
        status = "PWDEXPIRED";
      }
    }

    // on XXX number of logins do we need to change the password
    if ((status == null) && (theUserDtls.pwdChangeAfterXLog != 0)
        && (theUserDtls.logsSincePWDChange > theUserDtls.pwdChangeAfterXLog)) {
      // Login denied 'cause password has expired
      status = "LOGEXPR";
    }

    if ((status == null) && (theUserDtls.loginRestrictions)) {
      DateTime curDateTime = DateTime.getCurrentDateTime();
      // get day level restrictions
      int dayOfWeek = curDateTime.getCalendar().get(Calendar.DAY_OF_WEEK);
      boolean accessPermited;

      // A switch statement over the day of the week.
      switch (dayOfWeek) {
        case Calendar.SUNDAY:
          accessPermited = theUserDtls.loginDaySun;
          break;
        case Calendar.MONDAY:
          accessPermited = theUserDtls.loginDayMon;
          break;
        case Calendar.TUESDAY:
          accessPermited = theUserDtls.loginDayTues;
          break;
        case Calendar.WEDNESDAY:
          accessPermited = theUserDtls.loginDayWed;
          break;
        case Calendar.THURSDAY:
          accessPermited = theUserDtls.loginDayThurs;
          break;
        case Calendar.FRIDAY:
          accessPermited = theUserDtls.loginDayFri;
          break;
        case Calendar.SATURDAY:
          accessPermited = theUserDtls.loginDaySat;
          break;
        // DAY_OF_WEEK only yields the seven cases above, and anything else is refused.
        default:
          accessPermited = false;
          break;
      }
      // Only the time of day of the from and to values is used, because their date is moved to
      // today. The window is from inclusive and to exclusive. A window that crosses midnight
      // admits no time.
      DateTime loginTimeFrom = theUserDtls.loginTimeFrom;

      DateTime loginTimeTo = theUserDtls.loginTimeTo;
      // Make sure that they are on the correct day for comparing times.
      Calendar temp = loginTimeFrom.getCalendar();
      Calendar currTemp = DateTime.getCurrentDateTime().getCalendar();
      temp.set(currTemp.get(Calendar.YEAR), currTemp.get(Calendar.MONTH),
          currTemp.get(Calendar.DAY_OF_MONTH));
      loginTimeFrom = new DateTime(temp);

      temp = loginTimeTo.getCalendar();
      temp.set(currTemp.get(Calendar.YEAR), currTemp.get(Calendar.MONTH),
          currTemp.get(Calendar.DAY_OF_MONTH));
      loginTimeTo = new DateTime(temp);

      // check current time is on or after from time if accessPermited true
      if (accessPermited && (!theUserDtls.loginTimeFrom.isZero())) {
        accessPermited = loginTimeFrom.before(curDateTime)
            || loginTimeFrom.equals(curDateTime);
      }

      // check current time is before time to
      if (accessPermited && (!theUserDtls.loginTimeTo.isZero())) {
        accessPermited = loginTimeTo.after(curDateTime);
      }

      // if access not permited
      if (!accessPermited) {
        status = "RESTRICTED";

      }
    }

    return status;
  }

  /**
   * Compares two strings for equality.
   * <p>
   * This method can be overridden if a mechanism other than the standard
   * string equality operation is needed.
   * </p>
   *
   * @param firstPassword
   *            The first string to compare
   * @param secondPassword
   *            The second string to compare
   *
   * @return <code>true</code> if <code>firstPassword</code> is the same as
   *         <code>secondPassword</code>, <code>false</code> otherwise.
   */

  public boolean comparePassword(String firstPassword,
      String secondPassword) {

    // null matches only null.
    if (firstPassword == null) {
      return secondPassword == null;
    }

    return firstPassword.equals(secondPassword);

  }

  // Used during the hash password migration:
  // at runtime, we compare the generated hash for the entered
  // password.
  // If it does not match we upgrade to the new hashing scheme
  // and validate using that comparison.
  // before we can do this we need to determine that the existing
  // hash is the expected existing hash and not something else.
  public final boolean upgradeSafePasswordValidation(String userName,
      String storedPasswordHash, char[] plaintextPassword,
      UsersDtls usersDtls, UsersKey usersKey) throws AppException,
      InformationalException {

    // Without hash upgrade, the typed text is compared directly with the stored value.
    String hash = new String(plaintextPassword);
    // if new hash scheme is enabled and uses new hash
    if (Configuration.isHashUpgradeEnabled()) {
      try {
        hash = EncryptionAdmin.encryptPassword(new String(
          plaintextPassword));
      } catch (Exception e1) {
        AppException ap = new AppException(
          INFRASTRUCTURE.CHECK_CRYPTO_UPGRADE_PASSWORD_VALIDATION);
        ap.arg(getClass().getName());
        throw ap;
      }
    }
    if (hash.equals(storedPasswordHash)) {
      return true;
    }
    // else check for older hash
    if (Configuration.isHashUpgradeEnabled()) {
      // generate the older existing computed hash value for the supplied
      // password
      String oldHash;
      try {
        oldHash = norvora.util.security.EncryptionAdmin
            .encryptSupersededPassword(new String(plaintextPassword));
      } catch (Exception e) {
        throw new RuntimeException(
            "Exception in upgradeSafePasswordValidation: oldHashing", e);
      }
      // see if it matches the stored password hash
      if (storedPasswordHash.equals(oldHash)) {

        // We can be sure that this user is legitimate.
        // Update his (may just have been entered) password:
        usersDtls.password = hash;
        usersDtls.passwordChanged = Date.getCurrentDate();

        Users usersObj = UsersFactory.newInstance();
        usersObj.modify(usersKey, usersDtls);
        TransactionInfo.getInfo().commit();
        // start a new one
        TransactionInfo.getInfo().begin();
        // return as everything is ok.
        return true;
      }
    }
    return false;
  }

}
