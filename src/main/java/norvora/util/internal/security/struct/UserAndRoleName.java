package norvora.util.internal.security.struct;

/**
 * Class to allow adding user and role name to role collection
 * in a struct class
 */
public final class UserAndRoleName extends norvora.util.type.struct.Struct<UserAndRoleName> {
  
  /**
   * Both names default to empty strings, never null.
   */
  public String userName = "";
  
  public String roleName = "";
  

  private static final long serialVersionUID = -552084634L;
}
