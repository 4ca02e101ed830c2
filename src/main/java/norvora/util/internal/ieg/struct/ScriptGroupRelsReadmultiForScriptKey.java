package norvora.util.internal.ieg.struct;

/**
 * Represents a relationship between a script and a group featured within
 * scripts.
 */
public final class ScriptGroupRelsReadmultiForScriptKey extends
  norvora.util.type.struct.Struct<ScriptGroupRelsReadmultiForScriptKey> {

  /**
   * The internal identifier of the script within which the dependent element is
   * referenced.
   */
  public String scriptID;

  /**
   * An indicator of the type of definition being referred to.
   */
  public byte childType;

  /**
   * Construct struct and initialise properties.
   */
  public ScriptGroupRelsReadmultiForScriptKey() {

    // Unlike ScriptGroupRelsKey, there is no group identifier; only the script and child type are
    // set here.
    scriptID = "";
    childType = 0;
  }

  private static final long serialVersionUID = 1238751290L;

}
