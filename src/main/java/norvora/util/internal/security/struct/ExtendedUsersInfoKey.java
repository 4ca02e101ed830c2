/*
 * Key holding only a user name, which defaults to an empty string.
 */
package norvora.util.internal.security.struct;

/**
 * Read key.
 */
public final class ExtendedUsersInfoKey extends
  norvora.util.type.struct.Struct<ExtendedUsersInfoKey> {

  /**
   * Serialization version for this class.
   */
  private static final long serialVersionUID = -1726826593L;

  /** user name */
  public String userName = "";
}
