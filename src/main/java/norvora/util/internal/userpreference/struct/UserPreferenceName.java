package norvora.util.internal.userpreference.struct;

/**
 * UserPreferenceName is a simple struct representing a user preference name
 * struct.
 */
public final class UserPreferenceName extends norvora.util.type.struct.Struct<UserPreferenceName> {

  /**
   * Name of a user preference.
   */
  public String name = "";

  /**
   * Repeats other structs' values harmlessly; each class is checked separately.
   */
  private static final long serialVersionUID = -1726826593L;

}
