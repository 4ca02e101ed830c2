package norvora.util.security;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * An external access security plug-in that takes the password as characters.
 */
public interface PublicAccessUser {

  /**
   * @param userName the user name.
   * @param password the password typed.
   * @param userType the type of user.
   * @return the login status; "LOGIN" on success.
   * @throws AppException when the check cannot be made.
   * @throws InformationalException when the check reports one.
   */
  String authenticate(String userName, char[] password, String userType)
    throws AppException, InformationalException;
}
