package norvora.util.ieg.struct;

/**
 * Identifies an IEG script.
 */
public final class ScriptIdentifier
  extends norvora.util.type.struct.Struct<ScriptIdentifier> {

  /** The script ID. */
  public String scriptID = "";

  private static final long serialVersionUID = 1L;
}
