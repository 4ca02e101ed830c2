package norvora.util.internal.security.struct;

/**
 * key struct to read a FieldLevelSecurityDetails valueList and create key
 * struct for delete operation.
 *
 */
public final class FieldLevelSecurityKey extends
  norvora.util.type.struct.Struct<FieldLevelSecurityKey> {

  /**
   * Holds the same two fields as FieldLevelSecurityReadKey, and a sidName is not part of it.
   */
  private static final long serialVersionUID = -552084634L;

  /** operationName */
  public String operationName = "";

  /** fieldName */
  public String fieldName = "";
}
