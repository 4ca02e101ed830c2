package norvora.util.internal.ieg.struct;

/**
 * Represents a dependent element referenced by an Interactive Entry Script.
 */
public final class ScriptKey extends
  norvora.util.type.struct.Struct<ScriptKey> {

  /**
   * The internal identifier of the dependent element referenced within a group
   * or script.
   */
  public String scriptID;

  /**
   * Construct struct and initialise properties.
   */
  public ScriptKey() {

    // Starts empty rather than null until the referenced element's identifier is set.
    scriptID = "";
  }

  private static final long serialVersionUID = -1726826593L;

}
