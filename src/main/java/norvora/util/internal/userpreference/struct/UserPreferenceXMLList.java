package norvora.util.internal.userpreference.struct;

/**
 * UserPreferenceXMLList is a simple struct representing a list of user
 * preferences XML details.
 */
public final class UserPreferenceXMLList extends
norvora.util.type.struct.Struct<UserPreferenceXMLList> {

  /**
   * Final: entries are added to this list in place, never reassigned.
   */
  public final norvora.util.type.ValueList<UserPreferenceXML> dtls =
    new norvora.util.type.ValueList(UserPreferenceXML.class);

  private static final long serialVersionUID = 1495713539L;

}
