package norvora.util.internal.ieg.struct;

/**
 * Represents the details required to export a script.
 */
public final class IEGScriptExportDetails extends
  norvora.util.type.struct.Struct<IEGScriptExportDetails> {

  /**
   * Script's internal identifier.
   */
  public String scriptID;

  /**
   * Fully qualified path to the export file.
   */
  public String fileName;

  /**
   * Indicates whether to retrieve the script details all the way down to
   * questions, or just the top-level information.
   */
  public boolean exportFullScriptInd;

  /**
   * Construct struct and initialise properties.
   */
  public IEGScriptExportDetails() {

    scriptID = "";
    fileName = "";
    // Defaults to false, the top-level-only choice described on the field, so a full export must
    // be requested.
    exportFullScriptInd = false;
  }

  private static final long serialVersionUID = -1225916666L;

}
