package norvora.util.security;

/**
 * A SID a security role holds, as the security cache loads it.
 */
public final class SecurityRoleSIDDetails {

  private final String sidName;

  private final String roleName;

  private final String sidType;

  /**
   * @param sidName the SID.
   * @param roleName the role holding it.
   * @param sidType the SID's type, e.g. "FUNCTION".
   */
  public SecurityRoleSIDDetails(final String sidName, final String roleName,
    final String sidType) {
    this.sidName = sidName;
    this.roleName = roleName;
    this.sidType = sidType;
  }

  /** @return the SID. */
  public String getSidName() {
    return sidName;
  }

  /** @return the role holding the SID. */
  public String getRoleName() {
    return roleName;
  }

  /** @return the SID's type. */
  public String getSidType() {
    return sidType;
  }
}
