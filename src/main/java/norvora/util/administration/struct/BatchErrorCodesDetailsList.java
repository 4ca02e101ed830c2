package norvora.util.administration.struct;

/**
 * Wraps a list of BatchErrorCodesDetails in a final field.
 */
public final class BatchErrorCodesDetailsList
extends norvora.util.type.struct.Struct<BatchErrorCodesDetailsList> {

  /** The rows. */
  public final norvora.util.type.ValueList<BatchErrorCodesDetails> dtls =
    new norvora.util.type.ValueList<BatchErrorCodesDetails>(
      BatchErrorCodesDetails.class);

  private static final long serialVersionUID = 1L;
}
