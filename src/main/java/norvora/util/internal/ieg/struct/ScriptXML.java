package norvora.util.internal.ieg.struct;

/**
 * Represents a script featured within a script, and the XML defining the
 * script.
 */
public final class ScriptXML extends
  norvora.util.type.struct.Struct<ScriptXML> {

  /**
   * The script's XML definition.
   */
  public String xmlString;

  /**
   * Construct struct and initialise properties.
   */
  public ScriptXML() {

    // The XML starts as an empty string, not null, so it can be read before being set.
    xmlString = "";
  }

  private static final long serialVersionUID = -1726826593L;

}
