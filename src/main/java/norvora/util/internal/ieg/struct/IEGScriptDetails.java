package norvora.util.internal.ieg.struct;

/**
 * Details of a script.
 */
public final class IEGScriptDetails extends
  norvora.util.type.struct.Struct<IEGScriptDetails> {

  /**
   * The internally generated ID of the script.
   */
  public String ID;

  /**
   * The type of the script to be returned.
   */
  public String type;

  /**
   * Construct struct and initialise properties.
   */
  public IEGScriptDetails() {

    // Both the identifier and the type start empty rather than null until filled in.
    ID = "";
    type = "";
  }

  private static final long serialVersionUID = -552084634L;

}
