package norvora.util.internal.userpreference.struct;

/**
 * UserPreference is a simple struct representing the user preference
 * details.
 */
public final class UserPreference extends norvora.util.type.struct.Struct<UserPreference> {

  /**
   * UserPreference structure contains the Setid
   *
   */
  public String setID = "";

  /**
   * UserPreference structure contains the value
   *
   */
  public String value = "";

  /**
   * UserPreference structure contains the name
   *
   */
  public String name = "";

  /**
   * If true, the name/value should be added to the client cache for
   * subsequent lookups */
  public boolean clientCache = false;

  /**
   * Fixed serial version; altering it stops deserialization of earlier instances. All strings
   * start empty, clientCache false.
   */
  private static final long serialVersionUID = -464693679L;

}
