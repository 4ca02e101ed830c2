package norvora.util.security;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * A further check that the configuration adds after the program's own checks
 * have passed.
 */
public interface CustomAuthenticator {

  /**
   * @param userName the user name.
   * @param password the password as the program holds it (the stored hash
   * after a password login).
   * @return the login status: "LOGIN" lets the user in, any other status is
   * recorded as the failure.
   * @throws AppException when the check cannot be made.
   * @throws InformationalException when the check reports one.
   */
  String authenticateUser(String userName, String password)
    throws AppException, InformationalException;
}
