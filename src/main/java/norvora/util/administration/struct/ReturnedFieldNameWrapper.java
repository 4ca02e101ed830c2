package norvora.util.administration.struct;

/**
 * Wraps the name of a field an operation returns.
 */
public final class ReturnedFieldNameWrapper
extends norvora.util.type.struct.Struct<ReturnedFieldNameWrapper> {

  /** The returned field name. */
  public String fieldName = "";

  private static final long serialVersionUID = 1L;
}
