package norvora.util.administration.struct;

/**
 * Wraps a list of FieldLevelSecurityDetails in a final field.
 */
public final class FieldLevelSecurityDetailsList
extends norvora.util.type.struct.Struct<FieldLevelSecurityDetailsList> {

  /** The rows. */
  public final norvora.util.type.ValueList<FieldLevelSecurityDetails> dtls =
    new norvora.util.type.ValueList<FieldLevelSecurityDetails>(
      FieldLevelSecurityDetails.class);

  private static final long serialVersionUID = 1L;
}
