package norvora.util.internal.userpreference.impl.xml.impl;

/**
 * This interface provides constants used by user preference xml parser.
 *
 * */
public interface UserPreferenceNodes {

  /**
   * Preference set node.
   */
  public static final String kPreferenceSet = "PreferenceSet";

  /**
   * Id node. It's the name of user preference set.
   */
  public static final String kId = "id";

  /**
   * Preference node.
   */
  public static final String kPreference = "Preference";

  /**
   * Name of preference. Its an attribute of Preference node which specifies
   * name of preference
   */
  public static final String kName = "name";

  /**
   * Client cache of preference. Used as an attribute and as a child element of
   * Preference node; specifies if preference can be cached on the client.
   */
  public static final String kClientCached = "clientCached";

  /**
   * Value node. It specifies value of user preference.
   */
  public static final String kValue = "value";

  /**
   * Type of preference. A child element of Preference node.
   */
  public static final String kType = "type";

  /**
   * Read only preference node. A child element of Preference node.
   */
  public static final String kReadOnly = "readonly";

  /**
   * Visible node. A child element of Preference node.
   */
  public static final String kVisible = "visible";

  /**
   * Category of preference. Its an attribute of Preference node.
   */
  public static final String kCategory = "category";

  /**
   * external visible node. A child element of Preference node.
   */
  public static final String kExternalVisible = "externalVisible";
}
