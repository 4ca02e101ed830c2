package norvora.util.internal.tab.struct;

import norvora.util.type.struct.Struct;

/**
 * Structure to specify the tab resource file details.
 * 
 *
 */
public final class TabResourceKey extends Struct<TabResourceKey>{

  // For serialization
  private static final long serialVersionUID = -552084634L;

  // Fields

  /** The ID of the configuration (tab, page, menu or navigation) */
  public String configID = "";

  /** The type of the configuration */
  public String configType = "";

} // end of class
