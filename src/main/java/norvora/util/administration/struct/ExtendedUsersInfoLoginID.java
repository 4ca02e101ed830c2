package norvora.util.administration.struct;

/**
 * Wraps an alternate login ID.
 */
public final class ExtendedUsersInfoLoginID
extends norvora.util.type.struct.Struct<ExtendedUsersInfoLoginID> {

  /** The login ID. */
  public String loginID = "";

  private static final long serialVersionUID = 1L;
}
