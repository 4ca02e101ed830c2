/*
 * Key holding only a SID name, empty by default.
 */
package norvora.util.internal.security.struct;

/**
 * Delete key.
 */
public final class SecurityIdentifierKey extends
  norvora.util.type.struct.Struct<SecurityIdentifierKey> {

  /**
   * Serialization version, checked per class.
   */
  private static final long serialVersionUID = -1726826593L;

  /** SID Name */
  public String sidName = "";
}
