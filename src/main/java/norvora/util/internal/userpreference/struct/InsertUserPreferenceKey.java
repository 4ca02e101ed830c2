package norvora.util.internal.userpreference.struct;

/**
 * InsertUserPreferenceKey is a simple struct used to hold Strings used to insert new user preferences to db.
 */
public final class InsertUserPreferenceKey extends
norvora.util.type.struct.Struct<InsertUserPreferenceKey> {

/**
 * Path where server.xml is located.
 */
  public String serverDirectory = "";

  /**
   * Path where Generator directory is located.
   */
  public String infrastructureDirectory = "";

  /**
   * Enterprise component list.
   */
  public String componentList = "";

  /**
   * Set of locales for which preferences should be loaded.
   */
  public String localeList = "";
  /**
   * Fixed value keeps serialized forms compatible; changing it makes previously serialized
   * instances fail to deserialize.
   */
  private static final long serialVersionUID = 986343688L;

}
