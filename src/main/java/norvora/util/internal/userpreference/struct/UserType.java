package norvora.util.internal.userpreference.struct;

/**
 * UserType is a simple struct to just hold the user type
 */
public final class UserType extends norvora.util.type.struct.Struct<UserType> {

  /**
   * The user type.
   */
  public String userType = "";

  /**
   * Fixed serial version; changing it breaks deserializing earlier stored instances.
   */
  private static final long serialVersionUID = -1726826593L;

}
