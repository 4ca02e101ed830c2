/*
 * Carries just a user name, which stays empty until the caller sets it.
 */
package norvora.util.internal.security.struct;

/**
 * Modify details.
 */
public final class ExtendedUsersInfoUserNameDtlsStruct extends
  norvora.util.type.struct.Struct<ExtendedUsersInfoUserNameDtlsStruct> {

  /**
   * Serialization version checked when an instance is deserialized.
   */
  private static final long serialVersionUID = -1726826593L;

  /** user name */
  public String userName = "";
}
