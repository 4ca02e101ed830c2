package norvora.util.internal.userpreference.struct;

/**
 * UserPreferenceXML is a simple struct representing the user preferences XML and name
 */
public final class UserPreferenceXML extends norvora.util.type.struct.Struct<UserPreferenceXML> {

  /**
   * The user preference name
   */
  public String userPrefName = "";

  /**
   * The user preference as XML
   */
  public String userPrefXML = "";

  /**
   * Fixed serial version; also used by UserPreferenceInfoKey and UserPreferenceSetIds, harmless
   * per class.
   */
  private static final long serialVersionUID = -552084634L;

}
