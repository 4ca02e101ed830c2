package norvora.util.administration.struct;

/**
 * Wraps a list of ReturnedFieldAndSidDtls in a final field.
 */
public final class ReturnedFieldAndSidDtlsList
extends norvora.util.type.struct.Struct<ReturnedFieldAndSidDtlsList> {

  /** The rows. */
  public final norvora.util.type.ValueList<ReturnedFieldAndSidDtls> dtls =
    new norvora.util.type.ValueList<ReturnedFieldAndSidDtls>(
      ReturnedFieldAndSidDtls.class);

  private static final long serialVersionUID = 1L;
}
