/*
 * Single-field struct carrying one loginID, empty until set.
 */
package norvora.util.internal.security.struct;

/**
 * Wrapper for the loginID
 */
public final class LoginIDStruct extends
  norvora.util.type.struct.Struct<LoginIDStruct> {

  /**
   * Serialization version, checked per class.
   */
  private static final long serialVersionUID = -1726826593L;

  /** loginID */
  public String loginID = "";
}
