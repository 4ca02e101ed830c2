package norvora.util.security;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Checks a user's login. Implementations write the authentication log and run
 * inside the caller's open local transaction, which the caller commits.
 */
public interface NorvoraAuthenticator {

  /**
   * @param userName the name (or alternate login ID) typed.
   * @param password the password typed.
   * @param userType the type of user, e.g. "INTERNAL".
   * @return true when the user may log in.
   * @throws AppException when the check cannot be made.
   * @throws InformationalException when the check reports one.
   */
  boolean authenticateUser(String userName, String password, String userType)
    throws AppException, InformationalException;
}
