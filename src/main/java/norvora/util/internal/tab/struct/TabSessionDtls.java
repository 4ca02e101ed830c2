package norvora.util.internal.tab.struct;

import norvora.util.type.struct.Struct;

/**
 * Session information table details for tab session
 *
 */
public final class TabSessionDtls extends Struct<TabSessionDtls>{

  // For serialization
  private static final long serialVersionUID = -1189808913L;

  // Fields

  /** Username of the user */
  public String userName = "";

  /** Structure representing the TAB session data */
  public String data = "";

  /** Sequence number */
  public int sequenceNo = 0;

} // end of class
