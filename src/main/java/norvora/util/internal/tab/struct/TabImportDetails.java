package norvora.util.internal.tab.struct;

import norvora.util.type.struct.Struct;

/**
 * Structure to hold details for TAB import.
 * 
 *
 */
public final class TabImportDetails extends Struct<TabImportDetails>{

  // For serialization
  private static final long serialVersionUID = 376098574L;

  // Fields

  /** Top level server directory */
  public String serverDirectory = "";

  /** Order of the components loaded */
  public String serverComponentOrder = "";

  /** Whether validations are enabled for the import or not */
  public boolean enableValidations = false;

  /**
   * Directory used to merge the TAB configuration files
   */
  public String mergeDirectory = "";

  /**
   * Directory used to extract the zip containing TAB configuration files
   */
  public String extractDirectory = "";

  /**
   * Directory under server directory where TAB zip files are placed
   */
  public String inputDirectory = "";

  /**
   * Comma separated list of server locales under which in the database TAB
   * details will be stored
   */
  public String serverLocaleList = "";

} // end of class
