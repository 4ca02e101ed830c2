package norvora.util.internal.ieg.struct;

/**
 * Represents the required details to import an IEG element.
 */
public final class IEGImportDetails extends
  norvora.util.type.struct.Struct<IEGImportDetails> {

  /**
   * Fully qualified path to the import file.
   */
  public String fileName;

  /**
   * Whether existing elements can be overwritten on import.
   */
  public boolean overwriteInd;

  /**
   * The directory to import from.
   */
  public String directory;

  /**
   * Construct struct and initialise properties.
   */
  public IEGImportDetails() {

    // Both paths start empty rather than null.
    fileName = "";
    // Defaults to false, so overwriting has to be asked for explicitly.
    overwriteInd = false;
    directory = "";
  }

  private static final long serialVersionUID = 843653406L;

}
