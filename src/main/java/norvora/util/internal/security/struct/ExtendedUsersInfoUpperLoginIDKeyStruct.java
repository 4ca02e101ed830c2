/*
 * Key holding only the upper-case form of a loginID, empty by default.
 */
package norvora.util.internal.security.struct;

/**
 * Read key.
 */
public final class ExtendedUsersInfoUpperLoginIDKeyStruct extends
  norvora.util.type.struct.Struct<ExtendedUsersInfoUpperLoginIDKeyStruct> {

  /**
   * Serialization version, compared per class during deserialization.
   */
  private static final long serialVersionUID = -1726826593L;

  /** upperLoginID */
  public String upperLoginID = "";
}
