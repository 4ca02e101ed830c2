package norvora.util.administration.struct;

/**
 * Wraps a list of CodeTableHeaderDetails in a final field.
 */
public final class CodeTableHeaderDetailsList
extends norvora.util.type.struct.Struct<CodeTableHeaderDetailsList> {

  /** The rows. */
  public final norvora.util.type.ValueList<CodeTableHeaderDetails> dtls =
    new norvora.util.type.ValueList<CodeTableHeaderDetails>(
      CodeTableHeaderDetails.class);

  private static final long serialVersionUID = 1L;
}
