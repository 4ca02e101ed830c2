package norvora.util.internal.security.struct;

/**
 * Create struct
 */
public final class ExtendedUsersInfoDtlsStruct1 extends
  norvora.util.type.struct.Struct<ExtendedUsersInfoDtlsStruct1> {

  /**
   * Holds the same three string fields as ExtendedUsersInfoDtls, but has no versionNo.
   */
  private static final long serialVersionUID = -226424645L;

  /** The upper case format of the alternate identifier. */
  public String upperLoginID = "";

  /** Alternate identifier for this user. */
  public String loginID = "";

  /** user name */
  public String userName = "";
}
