package norvora.util.internal.ieg.struct;

/**
 * Represents a relationship between a script and a group featured within the
 * script.
 */
public final class ScriptGroupRelsKey extends
  norvora.util.type.struct.Struct<ScriptGroupRelsKey> {

  /**
   * The internal identifier of the script within which the group is referenced.
   */
  public String scriptID;

  /**
   * The internal identifier of the group being referenced within the script.
   */
  public String groupID;

  /**
   * Indicates whether the reference is to another group or to a script.
   */
  public byte childType;

  /**
   * Construct struct and initialise properties.
   */
  public ScriptGroupRelsKey() {

    // Script, group and child type together form the key; strings start empty and the child type
    // at byte zero.
    scriptID = "";
    groupID = "";
    childType = 0;
  }

  private static final long serialVersionUID = 297706419L;

}
