package norvora.util.security;

/**
 * A SID a security group holds, as the security cache loads it.
 */
public final class SecurityGroupAndSIDDetails {

  private final String groupName;

  private final String sidName;

  private final String sidType;

  private final String codePackage;

  private final String projectPackage;

  /**
   * @param groupName the group.
   * @param sidName the SID.
   * @param sidType the SID's type, e.g. "FUNCTION".
   * @param codePackage the code package of the SID's FID; may be null.
   * @param projectPackage the project package of the SID's FID; may be null.
   */
  public SecurityGroupAndSIDDetails(final String groupName,
    final String sidName, final String sidType, final String codePackage,
    final String projectPackage) {
    this.groupName = groupName;
    this.sidName = sidName;
    this.sidType = sidType;
    this.codePackage = codePackage;
    this.projectPackage = projectPackage;
  }

  /** @return the group. */
  public String getGroupName() {
    return groupName;
  }

  /** @return the SID. */
  public String getSidName() {
    return sidName;
  }

  /** @return the SID's type. */
  public String getSidType() {
    return sidType;
  }

  /** @return the code package of the SID's FID, or null. */
  public String getCodePackage() {
    return codePackage;
  }

  /** @return the project package of the SID's FID, or null. */
  public String getProjectPackage() {
    return projectPackage;
  }
}
