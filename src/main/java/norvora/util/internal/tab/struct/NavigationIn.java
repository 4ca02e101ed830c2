package norvora.util.internal.tab.struct;

import norvora.util.type.struct.Struct;

/**
 * Parameters passed in to the navigation transform
 * 
 *
 */
public final class NavigationIn extends Struct<NavigationIn>{

  // For serialization
  private static final long serialVersionUID = 986343688L;

  // Fields

  /** The path to the XML file or the raw XML in the page configuration file */
  public String tabConfig = "";

  /** Lazy loading of children or not */
  public String lazyLoad = "";

  /**
   * If tabConfig is a path, then the parameters to append
   * when accessing the .cfg file
   */
  public String tabParams = "";

  /** The name of the current context path */
  public String tabName = "";

} // end of class
