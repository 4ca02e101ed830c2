package norvora.util.administration.struct;

/**
 * A field an operation returns and the SID that secures it.
 */
public final class ReturnedFieldAndSidDtls
extends norvora.util.type.struct.Struct<ReturnedFieldAndSidDtls> {

  /** The returned field name. */
  public String fieldName = "";

  /** The SID securing the field; "" when none. */
  public String sidName = "";

  private static final long serialVersionUID = 1L;
}
