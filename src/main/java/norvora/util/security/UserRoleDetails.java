package norvora.util.security;

/**
 * A user and the security role the user holds, as the security cache loads
 * them.
 */
public final class UserRoleDetails {

  private final String userName;

  private final String roleName;

  /**
   * @param userName the user; "" for a role no user holds.
   * @param roleName the role.
   */
  public UserRoleDetails(final String userName, final String roleName) {
    this.userName = userName;
    this.roleName = roleName;
  }

  /** @return the user; "" for a role no user holds. */
  public String getUserName() {
    return userName;
  }

  /** @return the role. */
  public String getRoleName() {
    return roleName;
  }
}
