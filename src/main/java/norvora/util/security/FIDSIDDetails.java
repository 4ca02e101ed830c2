package norvora.util.security;

/**
 * A function identifier (FID) and the SID that secures it, as the security
 * cache loads them.
 */
public final class FIDSIDDetails {

  private final String sidName;

  private final String fidName;

  private final boolean fidEnabled;

  /**
   * @param sidName the SID.
   * @param fidName the FID, qualified by its project and code packages.
   * @param fidEnabled whether the FID is enabled.
   */
  public FIDSIDDetails(final String sidName, final String fidName,
    final boolean fidEnabled) {
    this.sidName = sidName;
    this.fidName = fidName;
    this.fidEnabled = fidEnabled;
  }

  /** @return the SID. */
  public String getSidName() {
    return sidName;
  }

  /** @return the qualified FID. */
  public String getFidName() {
    return fidName;
  }

  /** @return whether the FID is enabled. */
  public boolean isFidEnabled() {
    return fidEnabled;
  }
}
