package norvora.util.internal.security.struct;

/**
 * read key struct for readMulti operation via search
 *
 */
public final class FieldLevelSecurityReadKey extends
  norvora.util.type.struct.Struct<FieldLevelSecurityReadKey> {

  /**
   * Holds the same two fields as FieldLevelSecurityKey.
   */
  private static final long serialVersionUID = -552084634L;

  /** operationName */
  public String operationName = "";

  /** fieldName */
  public String fieldName = "";
}
