package norvora.util.internal.ieg.struct;

/**
 * Represents a script featured within a script.
 */
public final class ScriptInformationDtls extends
  norvora.util.type.struct.Struct<ScriptInformationDtls> {

  /**
   * The script's identifier.
   */
  public String scriptID;

  /**
   * The script's name.
   */
  public String name;

  /**
   * The script's definition in the DSL.
   */
  public String scriptDefinition;

  /**
   * The version number of the script.
   */
  public int versionNo;

  /**
   * Construct struct and initialise properties.
   */
  public ScriptInformationDtls() {

    // Strings start empty and the version number at zero, mirroring GroupInformationDtls field for
    // field.
    scriptID = "";
    name = "";
    scriptDefinition = "";
    versionNo = 0;
  }

  private static final long serialVersionUID = -1891831284L;

}
