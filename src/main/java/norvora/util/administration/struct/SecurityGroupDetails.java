package norvora.util.administration.struct;

/**
 * A security group, as the security administration lists it.
 */
public final class SecurityGroupDetails
extends norvora.util.type.struct.Struct<SecurityGroupDetails> {

  /** The group name. */
  public String groupName = "";

  private static final long serialVersionUID = 1L;
}
