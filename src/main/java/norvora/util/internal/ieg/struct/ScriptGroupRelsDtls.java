package norvora.util.internal.ieg.struct;

/**
 * Represents a script group relationship within a script.
 */
public final class ScriptGroupRelsDtls extends
  norvora.util.type.struct.Struct<ScriptGroupRelsDtls> {

  /**
   * The identifier of the script featuring the group.
   */
  public String scriptID;

  /**
   * The identifier of the group featured in the script.
   */
  public String groupID;

  /**
   * Whether the child is a script or a group.
   */
  public byte childType;

  /**
   * The version number of the script group relationship.
   */
  public int versionNo;

  /**
   * Construct struct and initialise properties.
   */
  public ScriptGroupRelsDtls() {

    scriptID = "";
    groupID = "";
    // Byte zero is the unset default for the child type, which tells a script child from a group
    // child.
    childType = 0;
    versionNo = 0;
  }

  private static final long serialVersionUID = 2059070280L;

}
