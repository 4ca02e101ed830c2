package norvora.util.internal.security.struct;

/**
 * Store unique key details for  user
 */
public final class UsersKey extends norvora.util.type.struct.Struct<UsersKey> {
  
  /**
   * Defaults to an empty string, never null.
   */
  public String userName = "";
  

  private static final long serialVersionUID = -1726826593L;
}
