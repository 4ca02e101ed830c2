package norvora.util.administration.struct;

/**
 * A secured field: the operation, the field it returns and the SID securing it.
 */
public final class FieldLevelSecurityDetails
extends norvora.util.type.struct.Struct<FieldLevelSecurityDetails> {

  /** The returned field name. */
  public String fieldName = "";

  /** The operation name. */
  public String operationName = "";

  /** The SID securing the field. */
  public String sidName = "";

  private static final long serialVersionUID = 1L;
}
