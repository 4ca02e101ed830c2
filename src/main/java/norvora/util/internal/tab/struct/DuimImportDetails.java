package norvora.util.internal.tab.struct;

import norvora.util.type.struct.Struct;

/**
 * Structure to hold details for uim import.
 *
 */
public final class DuimImportDetails extends Struct<DuimImportDetails>{

  // For serialization
  private static final long serialVersionUID = 1319290812L;

  // Fields

  /** Input directory */
  public String inputDirectory = "";

  /** Validate the UIM files or not */
  public boolean validateUim = false;

} // end of class
