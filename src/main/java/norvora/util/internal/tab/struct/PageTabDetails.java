package norvora.util.internal.tab.struct;

import norvora.util.type.struct.Struct;

/**
 * Page and application identifiers of a tab page.
 * 
 *
 */
public final class PageTabDetails extends Struct<PageTabDetails>{

  // For serialization
  private static final long serialVersionUID = -552084634L;

  // Fields

  /** The ID of the page */
  public String pageID = "";

  /** The ID of the application */
  public String appID = "";

} // end of class
