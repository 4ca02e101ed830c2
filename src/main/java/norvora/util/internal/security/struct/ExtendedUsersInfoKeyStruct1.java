package norvora.util.internal.security.struct;

/**
 * Modify key. This is separate from ExtendedUsersInfoDtlsStruct1 as the key
 * does not include the upperLoginID attribute.
 */
public final class ExtendedUsersInfoKeyStruct1 extends
  norvora.util.type.struct.Struct<ExtendedUsersInfoKeyStruct1> {

  /**
   * Other structs use this same value, which is allowed because the value is checked per class.
   */
  private static final long serialVersionUID = -552084634L;

  /** Alternate identifier for this user. */
  public String loginID = "";

  /** user name */
  public String userName = "";
}
