package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.struct.Answers;
import norvora.util.internal.ieg.struct.IEGInformationalMessage;
import norvora.util.internal.ieg.struct.PageDetails;
import norvora.util.internal.ieg.struct.PageIdentifier;
import norvora.util.internal.ieg.struct.ScriptExecutionIdentifier;
import norvora.util.message.IEG;
import norvora.util.type.ValueList;

import java.util.List;

/**
 * Paging methods for IEG execution
 *
 */
public class IEGPager
  extends
    norvora.util.internal.ieg.base.IEGPager {

  /**
   * {@inheritDoc}
   */
  @Override
  public PageDetails nextPage(Answers answers)
      throws AppException, InformationalException {

    // Get the script execution object for this execution id
    IEGScriptExecutionFactory scriptExecutionFactory = IEGScriptExecutionFactory.getInstance();

    // Every path that returns saves the execution back at the end. An exception thrown earlier
    // skips the save.
    IEGScriptExecution script = scriptExecutionFactory.getScriptExecutionObject(answers.executionID);

    // Null answers and whitespace-only answers both count as not supplied.
    boolean answersNotSupplied = true;

    // Only process answers if some were supplied for the current page.
    if (answers.currentPageAnswers != null
      && answers.currentPageAnswers.trim().length() != 0) {

      // Process the answers that the user entered on this page.
      script.submitPageAnswers(answers.currentPageAnswers);

      answersNotSupplied = false;
    }

    PageDetails pageDetails = new PageDetails();
    pageDetails.executionID = answers.executionID;

    // retrieve current page and any messages for it
    PageContainerExecution currentPage = script.getCurrentPage();

    // Messages are read after any answers are submitted. A null current page yields no messages,
    // so a call with no answers and no current page moves on to the next page.
    List<IEGInformationalMessage> pageMessages = getPageMessages(currentPage);
    pageDetails.messageList.addAll(pageMessages);

    // If no answers were supplied and the current page exists, or the current
    // page has informational messages, then the current page is returned.
    // Otherwise, try to move on to the next page.
    if ((answersNotSupplied && currentPage != null) || pageMessages.size() != 0) {

      // The page is redisplayed without moving, so the caller sees the same page together with its
      // messages.
      pageDetails.scriptCompletedInd = false;

    }
    else {

      // The script is complete when there is no next page.
      pageDetails.scriptCompletedInd = !script.nextPage();
    }
    // If the script completed we don't want to generate more values
    if (pageDetails.scriptCompletedInd) {
      // Do not leave page information null.
      pageDetails.pageInformation = ""; //$NON-NLS-1$
      // Similarly for scriptSummary.
      pageDetails.scriptSummary = ""; //$NON-NLS-1$
    }
    else {
      // This path uses refreshed page information, while previousPage and gotoPage use
      // getPageInformation.
      pageDetails.pageInformation = script.getRefreshedPageInformation();
      pageDetails.scriptSummary = script.getScriptSummary();
    }
    // scriptSummary is optional, but is returned as an empty string rather
    // than null
    if (pageDetails.scriptSummary == null) {
      pageDetails.scriptSummary = ""; //$NON-NLS-1$
    }

    scriptExecutionFactory.saveScriptExecutionObject(script);

    return pageDetails;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public PageDetails previousPage(ScriptExecutionIdentifier execution)
      throws AppException,
        InformationalException {

    // Get the script execution object for this execution id
    IEGScriptExecutionFactory scriptExecutionFactory = IEGScriptExecutionFactory.getInstance();

    IEGScriptExecution script = scriptExecutionFactory.getScriptExecutionObject(execution.executionID);

    // Populate the page details
    PageDetails pageDetails = new PageDetails();
    pageDetails.executionID = execution.executionID;
    // Moving back never marks the script as completed.
    pageDetails.scriptCompletedInd = false;

    // Call the previousPage method in the script object
    script.previousPage();

    // Set the page information to the page information previously
    pageDetails.pageInformation = script.getPageInformation();
    pageDetails.scriptSummary = script.getScriptSummary();

    // scriptSummary is optional, but is returned as an empty string rather
    // than null
    if (pageDetails.scriptSummary == null) {
      pageDetails.scriptSummary = ""; //$NON-NLS-1$
    }

    scriptExecutionFactory.saveScriptExecutionObject(script);

    return pageDetails;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public PageDetails gotoPage(PageIdentifier page)
      throws AppException,
        InformationalException {

    // Get the script execution object for this execution id
    IEGScriptExecutionFactory scriptExecutionFactory = IEGScriptExecutionFactory.getInstance();

    // A non-numeric pageID makes parseLong throw NumberFormatException rather than AppException.
    IEGScriptExecution script = scriptExecutionFactory.getScriptExecutionObject(page.executionID);

    // Convert the string to a long as the setPageAsCurrent takes the ID
    long pageExecutionID = Long.parseLong(page.pageID);

    // Call the set set current page as object, which determines whether the
    // page requested can be set as the current page or not.
    if (!script.setPageAsCurrent(pageExecutionID)) {
      // Exception to inform the user the requested page does not exist
      throw new AppException(IEG.ID_QUESTION_PAGE_NOT_EXIST).arg(
        pageExecutionID);
    }

    PageDetails pageDetails = new PageDetails();
    pageDetails.executionID = page.executionID;
    pageDetails.scriptCompletedInd = false;

    pageDetails.pageInformation = script.getPageInformation();
    pageDetails.scriptSummary = script.getScriptSummary();

    // scriptSummary is optional, but is returned as an empty string rather
    // than null
    if (pageDetails.scriptSummary == null) {
      pageDetails.scriptSummary = ""; //$NON-NLS-1$
    }

    scriptExecutionFactory.saveScriptExecutionObject(script);

    return pageDetails;

  }

  /**
   * Get the informational messages for a page result.
   *
   * @param page object containing informational messages.
   * @return The informational messages.
   * @throws AppException
   * @throws InformationalException
   */
  private List<IEGInformationalMessage> getPageMessages(
    PageContainerExecution page)
      throws AppException, InformationalException {

    // An empty list is returned when the page is null or has no messages.
    ValueList<IEGInformationalMessage> messageList = new ValueList<IEGInformationalMessage>(
      IEGInformationalMessage.class);

    if (page != null) {
      List<String> messages = page.getPageMessages();

      for (int i = 0; i < messages.size(); i++) {

        IEGInformationalMessage message = new IEGInformationalMessage();
        message.message = messages.get(i);

        messageList.addRef(message);
      }
    }

    return messageList;
  }

}
