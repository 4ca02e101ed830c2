package norvora.util.internal.ieg.struct;

/**
 * Represents a script.
 */
public final class QuestionScriptDtls extends
  norvora.util.type.struct.Struct<QuestionScriptDtls> {

  /**
   * The description of the script.
   */
  public String description;

  /**
   * The identifier of the script.
   */
  public String id;

  /**
   * The name of the script.
   */
  public String name;

  /**
   * The version number of the script.
   */
  public int versionNo;

  /**
   * The locale of the script.
   */
  public String locale;

  /**
   * The relationships contained within the script.
   */
  public String scriptRelationships;

  /**
   * The type of the script to be returned.
   */
  public String type;

  /**
   * Construct struct and initialise properties.
   */
  public QuestionScriptDtls() {

    // Every string field starts empty and the version number at zero, so no field of a fresh
    // instance is null.
    description = "";
    id = "";
    name = "";
    versionNo = 0;
    // The locale starts as an empty string, not a default locale.
    locale = "";
    scriptRelationships = "";
    type = "";
  }

  private static final long serialVersionUID = -1471594016L;

}
