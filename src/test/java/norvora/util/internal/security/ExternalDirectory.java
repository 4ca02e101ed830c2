/*
 * Supplies the external-access security hooks that LoginProcessTest installs through a system
 * property: one user, "ext", whose password is "secret". Authentication returns "LOGIN" or
 * "BADPWD", and every user name receives the same fixed login details. Only "AUDITROLE" counts as
 * in use, and preference sets are neither stored nor changed.
 */
package norvora.util.internal.security;

import norvora.util.security.ExternalAccessSecurity;
import norvora.util.security.UserLoginDetails;

/**
 * An external access security plug-in for the tests: one user, ext / secret,
 * who holds AUDITROLE.
 */
public final class ExternalDirectory extends ExternalAccessSecurity {

  @Override
  public String authenticateUser(final String userName, final String password,
    final String userType) {
    // Both name and password must match exactly; the user type plays no part in the result.
    return "ext".equals(userName) && "secret".equals(password) ? "LOGIN" : "BADPWD";
  }

  @Override
  public UserLoginDetails getLoginDetails(final String userName) {
    // The same details come back for any user name; LoginProcessTest reads "Eve" as the first name
    // and "Welcome" as the first message.
    return new UserLoginDetails("en", "CLERKAPP", new String[] {"Welcome"}, "Eve",
      "Extern", "Ms");
  }

  @Override
  public int getRoleUsageCount(final String roleName) {
    // AUDITROLE is counted as used once and every other role as unused.
    return "AUDITROLE".equals(roleName) ? 1 : 0;
  }

  @Override
  public String getUserPreferenceSetID(final String userName) {
    // No preference set is kept for any user.
    return "";
  }

  @Override
  public void modifyUserPreferenceSetID(final String setID, final String userName) {
  }
}
