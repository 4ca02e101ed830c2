package norvora.util.security;

/**
 * An alternate login ID and the user it belongs to, as the security cache
 * loads them.
 */
public final class ExtendedUserInfoDetails {

  private final String loginID;

  private final String userName;

  private final String upperLoginID;

  /**
   * @param loginID the login ID.
   * @param userName the user.
   * @param upperLoginID the login ID in upper case.
   */
  public ExtendedUserInfoDetails(final String loginID, final String userName,
    final String upperLoginID) {
    this.loginID = loginID;
    this.userName = userName;
    this.upperLoginID = upperLoginID;
  }

  /** @return the login ID. */
  public String getLoginID() {
    return loginID;
  }

  /** @return the user. */
  public String getUserName() {
    return userName;
  }

  /** @return the login ID in upper case. */
  public String getUpperLoginID() {
    return upperLoginID;
  }
}
