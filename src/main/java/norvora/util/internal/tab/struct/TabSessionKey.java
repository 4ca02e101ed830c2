package norvora.util.internal.tab.struct;

import norvora.util.type.struct.Struct;

/**
 * Primary key for the session information table
 *
 */
public final class TabSessionKey extends Struct<TabSessionKey>{

  // For serialization
  private static final long serialVersionUID = -1172083502L;

  // Fields

  /** Username of the user */
  public String userName = "";

  /** Sequence number */
  public int sequenceNo = 0;

} // end of class
