/*
 * Key holding only a function identifier name, empty by default.
 */
package norvora.util.internal.security.struct;

/**
 * Read key.
 */
public final class FunctionIdentifierKey extends
  norvora.util.type.struct.Struct<FunctionIdentifierKey> {

  /**
   * Serialization version, checked per class.
   */
  private static final long serialVersionUID = -1726826593L;

  /** Function Identifier Name */
  public String fidName = "";
}
