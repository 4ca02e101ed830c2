package norvora.util.internal.ieg.struct;

/**
 * Filter information used to identify a specific page within a script
 * execution.
 *
 */
public final class PageIdentifier extends
  norvora.util.type.struct.Struct<PageIdentifier> {

  /**
   * Script execution identifier.
   */
  public long executionID;

  /**
   * Page identifier.
   */
  public String pageID;

  /**
   * Loop index.
   */
  public int loopIndex;

  /**
   * Construct struct and initialise properties.
   */
  public PageIdentifier() {

    executionID = 0;
    pageID = "";
    // Zero by default, like the execution identifier; all three fields together identify one page.
    loopIndex = 0;
  }

  private static final long serialVersionUID = -1404564459L;

}
