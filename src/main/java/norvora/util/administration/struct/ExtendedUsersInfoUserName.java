package norvora.util.administration.struct;

/**
 * Wraps the user name an alternate login ID belongs to.
 */
public final class ExtendedUsersInfoUserName
extends norvora.util.type.struct.Struct<ExtendedUsersInfoUserName> {

  /** The user name. */
  public String userName = "";

  private static final long serialVersionUID = 1L;
}
