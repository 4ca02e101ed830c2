/*
 * Authenticates a user through the external access security object from its factory and reports
 * success as a boolean. It first fails if no such object is available, then picks the call style
 * the object supports and gets back a status string. Next it writes that status, with the user
 * name, time and a new ID, as a row in the authentication log. Only then does it compare the
 * status with "LOGIN".
 */
package norvora.util.internal.security.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.fact.AuthenticationLogFactory;
import norvora.util.internal.security.intf.AuthenticationLog;
import norvora.util.internal.security.struct.AuthenticationLogDtls;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.security.NorvoraAuthenticator;
import norvora.util.security.ExternalAccessSecurity;
import norvora.util.security.ExternalAccessSecurityFactory;
import norvora.util.security.PublicAccessUser;
import norvora.util.type.DateTime;
import norvora.util.type.UniqueID;

/**
 * Implementation of Authenticator
 */
public class EASAuthenticatorImpl implements NorvoraAuthenticator {

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean authenticateUser(String userName, String password,
    String userType) throws DatabaseException, AppException,
      AppRuntimeException, InformationalException {

    ExternalAccessSecurity externalAccessSecurity = ExternalAccessSecurityFactory
        .newInstance();

    // A null from the factory means external access security is not configured; throwing here
    // means no log row is written.
    if (externalAccessSecurity == null) {
      throw new AppRuntimeException(
          INFRASTRUCTURE.RUN_ID_EAS_NOT_CONFIGURED);
    }

    String result = null;

    // PublicAccessUser implementations receive the password as characters.
    if (!(externalAccessSecurity instanceof PublicAccessUser)) {
      result = externalAccessSecurity.authenticateUser(userName, password,
        userType);
    } else {
      result = ((PublicAccessUser) externalAccessSecurity).authenticate(
        userName, password.toCharArray(), userType);
    }

    AuthenticationLog authenticationLogObj =
        AuthenticationLogFactory.newInstance();
    AuthenticationLogDtls authenticationLogDtls =
        new AuthenticationLogDtls();

    // setting values into details objects
    authenticationLogDtls.logID = UniqueID.nextUniqueID();
    // This path keeps no failure count, so zero is stored and the external status string is logged
    // unchanged.
    authenticationLogDtls.loginFailures = 0;
    authenticationLogDtls.loginStatus = result;
    authenticationLogDtls.timeEntered = DateTime.getCurrentDateTime();
    authenticationLogDtls.userName = userName;

    // inserting details into the authentication log
    authenticationLogObj.insert(authenticationLogDtls);
    // The log insert comes before this check, so every attempt that returns a status is logged;
    // only the exact, case-sensitive status "LOGIN" yields true.
    return result.equals("LOGIN");

  }

}
