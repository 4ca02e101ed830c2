package norvora.util.internal.tab.struct;

import norvora.util.type.struct.Struct;

/**
 * Data to store in session information table
 * 
 *
 */
public final class TabSessionData extends Struct<TabSessionData>{

  // For serialization
  private static final long serialVersionUID = -1726826593L;

  // Fields

  /** Structure representing the TAB session data */
  public String data = "";

} // end of class
