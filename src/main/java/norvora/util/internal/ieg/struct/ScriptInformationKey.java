package norvora.util.internal.ieg.struct;

/**
 * Represents a script featured within scripts.
 */
public final class ScriptInformationKey extends
  norvora.util.type.struct.Struct<ScriptInformationKey> {

  /**
   * The script's identifier.
   */
  public String scriptID;

  /**
   * Construct struct and initialise properties.
   */
  public ScriptInformationKey() {

    // Starts empty rather than null until the script to look up is set.
    scriptID = "";
  }

  private static final long serialVersionUID = -1726826593L;

}
