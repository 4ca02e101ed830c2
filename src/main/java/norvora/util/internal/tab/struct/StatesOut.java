package norvora.util.internal.tab.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * The list of states for the menu or navigation items
 * 
 *
 */
public final class StatesOut extends Struct<StatesOut>{

  // For serialization
  private static final long serialVersionUID = -1654960676L;

  // Fields

  /** The state of visibility/enablement for each menu item */
  public final ValueList<ItemState> menus = new ValueList<ItemState>(
      ItemState.class);

  /** The state of visibility/enablement for each navigation item */
  public final ValueList<ItemState> navs = new ValueList<ItemState>(
      ItemState.class);

} // end of class
