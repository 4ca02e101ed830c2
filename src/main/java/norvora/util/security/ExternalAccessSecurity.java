package norvora.util.security;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * The plug-in that knows the users the Users table does not hold (external
 * users). The configuration names the implementation (see
 * {@link ExternalAccessSecurityFactory}).
 */
public abstract class ExternalAccessSecurity {

  /**
   * @param userName the user name.
   * @param password the password typed.
   * @param userType the type of user.
   * @return the login status; "LOGIN" on success.
   * @throws AppException when the check cannot be made.
   * @throws InformationalException when the check reports one.
   */
  public abstract String authenticateUser(String userName, String password,
    String userType) throws AppException, InformationalException;

  /**
   * @param userName the user name.
   * @return what a new session of the user needs.
   * @throws AppException when the user cannot be read.
   * @throws InformationalException when the read reports one.
   */
  public abstract UserLoginDetails getLoginDetails(String userName)
    throws AppException, InformationalException;

  /**
   * @param roleName a security role.
   * @return how many external users hold the role.
   * @throws AppException when the users cannot be read.
   * @throws InformationalException when the read reports one.
   */
  public abstract int getRoleUsageCount(String roleName)
    throws AppException, InformationalException;

  /**
   * @param userName the user name.
   * @return the user's preference set ID, null or "" for the default set.
   * @throws AppException when the user cannot be read.
   * @throws InformationalException when the read reports one.
   */
  public abstract String getUserPreferenceSetID(String userName)
    throws AppException, InformationalException;

  /**
   * @param userPreferenceSetID the new preference set ID.
   * @param userName the user name.
   * @throws AppException when the user cannot be written.
   * @throws InformationalException when the write reports one.
   */
  public abstract void modifyUserPreferenceSetID(String userPreferenceSetID,
    String userName) throws AppException, InformationalException;
}
