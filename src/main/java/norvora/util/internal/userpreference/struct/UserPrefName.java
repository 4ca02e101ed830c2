package norvora.util.internal.userpreference.struct;

/**
 * UserPrefName is a simple struct representing a user preference name
 * struct.
 */
public final class UserPrefName extends norvora.util.type.struct.Struct<UserPrefName> {

  /**
   * Name of a user preference.
   */
  public String userPrefName = "";

  /**
   * Same value as several other structs here; each class checks its own.
   */
  private static final long serialVersionUID = -1726826593L;

}
