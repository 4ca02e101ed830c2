package norvora.util.internal.tab.struct;

import norvora.util.type.struct.Struct;

/**
 * Contains the navigation XML
 *
 */
public final class NavigationOut extends Struct<NavigationOut>{

  // For serialization
  private static final long serialVersionUID = -1726826593L;

  // Fields

  /** Navigation XML */
  public String navigationTree = "";

} // end of class
