package norvora.util.internal.security.struct;

/**
 * key struct for readMulti operation via index
 *
 */
public final class FieldLevelSecurityIndexStruct extends
  norvora.util.type.struct.Struct<FieldLevelSecurityIndexStruct> {

  /**
   * Holds only operationName, so a read with this key can match many fields.
   */
  private static final long serialVersionUID = -1726826593L;

  /** operationName */
  public String operationName = "";
}
