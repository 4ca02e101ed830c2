/*
 * Key holding only a loginID, which starts as an empty string.
 */
package norvora.util.internal.security.struct;

/**
 * Read key.
 */
public final class ExtendedUsersInfoLoginIDKeyStruct extends
  norvora.util.type.struct.Struct<ExtendedUsersInfoLoginIDKeyStruct> {

  /**
   * Other single-field structs share this value; serialization checks it per class, so they do not
   * clash.
   */
  private static final long serialVersionUID = -1726826593L;

  /** loginID */
  public String loginID = "";
}
