package norvora.util.administration.struct;

/**
 * Wraps a list of ReturnedFieldNameWrapper in a final field.
 */
public final class ReturnedFieldNameWrapperList
extends norvora.util.type.struct.Struct<ReturnedFieldNameWrapperList> {

  /** The rows. */
  public final norvora.util.type.ValueList<ReturnedFieldNameWrapper> dtls =
    new norvora.util.type.ValueList<ReturnedFieldNameWrapper>(
      ReturnedFieldNameWrapper.class);

  private static final long serialVersionUID = 1L;
}
