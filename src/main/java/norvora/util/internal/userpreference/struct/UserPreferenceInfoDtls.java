package norvora.util.internal.userpreference.struct;

/**
 * UserPreferenceInfoDtls holds the details of a user preference for a user.
 */
public final class UserPreferenceInfoDtls extends
norvora.util.type.struct.Struct<UserPreferenceInfoDtls> {

  /**
   * The user preference set id.
   */
  public String userPrefSetId = "";

  /**
   * This is the xml string representing the users preferences.
   */
  public String userPrefXML = "";

  /**
   * This is the name of the particular preference.
   */
  public String userPrefName = "";

  /**
   * userPrefSetId and userPrefName mirror UserPreferenceInfoKey, which together form the row's
   * primary key.
   */
  private static final long serialVersionUID = -226424645L;

}
