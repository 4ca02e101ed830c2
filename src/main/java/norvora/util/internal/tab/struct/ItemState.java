package norvora.util.internal.tab.struct;

import norvora.util.type.struct.Struct;

/**
 * Contains the initial state information for a menu or navigation item.
 *
 */
public final class ItemState extends Struct<ItemState>{

  // For serialization
  private static final long serialVersionUID = 277962824L;

  // Fields

  /** The item's identifier */
  public String itemId = "";

  /** Should the item be visible or not */
  public boolean visible = false;

  /** Should the item be enabled or not */
  public boolean enabled = false;

} // end of class
