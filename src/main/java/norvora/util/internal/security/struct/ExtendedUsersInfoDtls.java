package norvora.util.internal.security.struct;

/**
 * Links a user name to an alternate login identifier. upperLoginID is the upper-case form of
 * loginID, so keep the two in step.
 */
public final class ExtendedUsersInfoDtls extends
  norvora.util.type.struct.Struct<ExtendedUsersInfoDtls> {

  private static final long serialVersionUID = -1891831284L;

  /** user name */
  public String userName = "";

  /** Alternate identifier for this user. */
  public String loginID = "";

  /** The upper case format of the alternate identifier. */
  public String upperLoginID = "";

  /** A counter modified by Norvora's optimistic locking framework. The counter
   * ensures that modifications are not overwritten */
  public int versionNo = 0;
}
