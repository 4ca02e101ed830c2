package norvora.util.internal.security.struct;

/**
 * List class implementation for adding user and role name to role class
 */
public final class UserAndRoleNameList extends norvora.util.type.struct.Struct<UserAndRoleNameList> {
  
  /**
   * Final, so callers add to or clear this list rather than assign a new one. The element class is
   * given to the list when it is built.
   */
  public final norvora.util.type.ValueList<norvora.util.internal.security.struct.UserAndRoleName> 
    dtls = new norvora.util.type.ValueList<norvora.util.internal.security.struct.UserAndRoleName>
    (norvora.util.internal.security.struct.UserAndRoleName.class);
  

  private static final long serialVersionUID = -245277892L;
}
