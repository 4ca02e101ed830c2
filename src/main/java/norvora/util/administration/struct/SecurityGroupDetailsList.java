package norvora.util.administration.struct;

/**
 * Wraps a list of SecurityGroupDetails in a final field.
 */
public final class SecurityGroupDetailsList
extends norvora.util.type.struct.Struct<SecurityGroupDetailsList> {

  /** The rows. */
  public final norvora.util.type.ValueList<SecurityGroupDetails> dtls =
    new norvora.util.type.ValueList<SecurityGroupDetails>(
      SecurityGroupDetails.class);

  private static final long serialVersionUID = 1L;
}
