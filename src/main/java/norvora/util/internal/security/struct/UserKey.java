package norvora.util.internal.security.struct;

/**
 * The id that uniquely identifies a users details
 */
public final class UserKey extends norvora.util.type.struct.Struct<UserKey> {
  
  /**
   * Defaults to an empty string, never null.
   */
  public String userName = "";
  

  private static final long serialVersionUID = -1726826593L;
}
