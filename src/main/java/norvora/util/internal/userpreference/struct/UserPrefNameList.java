package norvora.util.internal.userpreference.struct;

/**
 * UserPrefNameList is a simple struct representing a list of user pref names
 * struct.
 */
public final class UserPrefNameList extends norvora.util.type.struct.Struct<UserPrefNameList> {

  /**
   * List or collection of names from a user preference.
   */
  public final norvora.util.type.ValueList<UserPrefName> dtls =
    new norvora.util.type.ValueList(UserPrefName.class);

  /**
   * Fixed so serialized lists stay readable; the final dtls list is filled in place, never
   * reassigned.
   */
  private static final long serialVersionUID = 924951269L;

}
