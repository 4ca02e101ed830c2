package norvora.util.administration.struct;

/**
 * Wraps a list of PropertyAndDescriptionDetails in a final field.
 */
public final class PropertyAndDescriptionDetailsList
extends norvora.util.type.struct.Struct<PropertyAndDescriptionDetailsList> {

  /** The rows. */
  public final norvora.util.type.ValueList<PropertyAndDescriptionDetails> dtls =
    new norvora.util.type.ValueList<PropertyAndDescriptionDetails>(
      PropertyAndDescriptionDetails.class);

  private static final long serialVersionUID = 1L;
}
