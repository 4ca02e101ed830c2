package norvora.util.internal.ieg.struct;

/**
 * Represents a relationship between a script and a group featured within
 * scripts.
 */
public final class ScriptGroupRelsReadmultiKey extends
  norvora.util.type.struct.Struct<ScriptGroupRelsReadmultiKey> {

  /**
   * The internal identifier of the dependent entity referenced within the
   * script.
   */
  public String groupID;

  /**
   * An indicator of the type of element being referenced by the script.
   */
  public byte childType;

  /**
   * Construct struct and initialise properties.
   */
  public ScriptGroupRelsReadmultiKey() {

    // The counterpart from the group side: no script identifier, only the referenced element and
    // the child type.
    groupID = "";
    childType = 0;
  }

  private static final long serialVersionUID = 1238751290L;

}
