package norvora.util.internal.userpreference.struct;

/**
 * UserPreferenceSetIds is a simple struct representing the user preference
 * Set Id's database field.
 */
public final class UserPreferenceSetIds extends
norvora.util.type.struct.Struct<UserPreferenceSetIds> {

  /**
   * The user preference set id.
   */
  public String userPrefSetId = "";

  /**
   * Held alongside userPrefSetId in the single argument of getAllUserPrefNamesForPrefSetID.
   */
  public String defaultUserPrefSetId = "";

  private static final long serialVersionUID = -552084634L;

}
