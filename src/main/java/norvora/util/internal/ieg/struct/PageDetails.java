package norvora.util.internal.ieg.struct;

/**
 * The information that is shown to the user on a page of the script.
 */
public final class PageDetails extends
  norvora.util.type.struct.Struct<PageDetails> {

  /**
   * The unique identifier of an execution of the script.
   */
  public long executionID;

  /**
   * The information for the current page. This can contain positioning data for
   * use on the client.
   */
  public String pageInformation;

  /**
   * The information collected by the script so far.
   */
  public String scriptSummary;

  /**
   * Indicates whether the script has completed.
   */
  public boolean scriptCompletedInd;

  /**
   * The list of informational messages to the user.
   */
  public final norvora.util.type.ValueList<IEGInformationalMessage> messageList;

  /**
   * Construct struct and initialise properties.
   */
  public PageDetails() {

    executionID = 0;
    pageInformation = "";
    scriptSummary = "";
    // Starts false, marking a page of a script that has not yet completed.
    scriptCompletedInd = false;
    // Final, so messages are added to this list rather than the field being replaced; the element
    // class is passed because generics are erased.
    messageList = new norvora.util.type.ValueList<IEGInformationalMessage>(
      IEGInformationalMessage.class);
  }

  private static final long serialVersionUID = -434980019L;

}
