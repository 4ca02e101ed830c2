package norvora.util.internal.tab.struct;

import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

/**
 * Structure to encapsulate the tab resource file details.
 * 
 *
 */
public final class TabResourceDetails extends Struct<TabResourceDetails>{

  // For serialization
  private static final long serialVersionUID = -1120500671L;

  // Fields

  /** The contents of the resource */
  public Blob resourceContent = Blob.kEmptyBlob;

  /** The ID of the configuration (tab, page, menu or navigation) */
  public String configID = "";

} // end of class
