package norvora.util.internal.tab.struct;

import norvora.util.type.struct.Struct;

/**
 * Incoming parameters for the state transform
 * 
 * <p>
 * This contains various IDs that must correspond to rows in the input set to the
 * transform
 *
 */
public final class StateIn extends Struct<StateIn>{

  // For serialization
  private static final long serialVersionUID = -635762559L;

  // Fields

  /** The current menu */
  public String menuId = "";

  /** Parameters of the page */
  public String pageParams = "";

  /** Only show menu items that are on this comma separated list */
  public String menuItemIds = "";

  /**
   * Only do a lazy loading of content on this comma separated list of menu items
   */
  public String menuLoaders = "";

  /** The current navigation node */
  public String navId = "";

  /**
   * Only do a lazy loading of content on this comma separated list of navigation
   * nodes
   */
  public String navLoaders = "";

  /** Only show navigation items that are on this comma separated list */
  public String navItemIds = "";

} // end of class
