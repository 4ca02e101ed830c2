package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.ieg.impl.IEGScriptResult;
import norvora.util.internal.ieg.dataaccess.impl.IEGScriptCache;
import norvora.util.internal.ieg.impl.definition.IEGScriptDefinition;
import norvora.util.internal.ieg.impl.definition.IEGSubScriptAdaptor;
import norvora.util.message.IEG;
import norvora.util.type.UniqueID;

import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>Represents an instance of an entire interactive evidence gathering script</p>
 */
public class IEGScriptExecution implements Serializable {

  /* Unique serial ID number */
  private static final long serialVersionUID = -8170450156895288575L;

  /** the unique execution ID of this IEGScript instance. */
  private final long executionID = UniqueID.nextUniqueID();

  /** The name of the script. */
  private String name;

  /** The description of the script. */
  private final String description;

  /** The current question page. This will be an unevaluated question page. */
  private PageContainerExecution currentQuestionPage;

  /** The script definition */
  private IEGScript script;

  /** the id of the script to be executed by this object. */
  private String scriptID;

  /** the locale which this instance of the script relates to. */
  private final String locale;

  /** The context of the script. */
  private final IEGContext context;

  /** The list of previous screens encountered. */
  private final List<QuestionPage> previousPages;

  /** The list of previous screens encountered, and their titles and captions. */
  private final List<PreviousPageInfo> previousPageDetails;

  /** A list of any questions on this page which still need to be answered */
  private final List<UnansweredQuestionInfo> unansweredQuestionDetails;

  /** indicates whether the execution has been completed or not */
  private boolean isExecutionCompleted;

  /** notes relating to this script */
  private String scriptNotes;

  /** The object alias type. */
  private String aliasType;

  /**
   * Create a new instance of the script to be executed.
   *
   * @param scriptID
   *          The ID of the script to be executed.
   * @param preinitializedRDOs
   *          This is a list of unique RDOs that may be used to pre-populate part of the script
   * @param locale
   *          The locale of the script (e.g. "en" or "fr").
   *
   * @throws AppException
   * @throws InformationalException
   */
  public IEGScriptExecution(String scriptID,
    List<? extends Object> preinitializedRDOs, String locale)
      throws AppException, InformationalException {

    // The execution ID is drawn once per instance, when the field is initialised, and never
    // changes.
    this.scriptID = scriptID;
    this.locale = locale;

    // Get question script
    IEGScriptDefinition script = IEGScriptCache.getInstance().getScript(
      scriptID);

    // Store name/description
    name = script.getName(locale);
    description = script.getDescription(locale);

    previousPages = new ArrayList<QuestionPage>();
    previousPageDetails = new ArrayList<PreviousPageInfo>();
    unansweredQuestionDetails =
      new ArrayList<UnansweredQuestionInfo>();
    context = new IEGContext();

    // RDOs are set up before any page exists. The definition's checked flag tells the initializer
    // whether its RDO list has already been checked.
    RDOInitializer.initialize(this, preinitializedRDOs, script.getRDOs(),
      script.isRDOListChecked());

    /* first time this page is displayed set the rdoListChecked flag and
       save */
    if (!script.isRDOListChecked()) {
      // The flag is set on the cached definition and written back through the cache, so later
      // executions of the same script pass true.
      script.setRDOListChecked(true);
      IEGScriptCache.getInstance().modifyQuestionScript(script);
    }
  }

  public List<QuestionPage> getPreviousPages() {
    return previousPages;
  }

  /**
   * Get the next page.
   * <p>
   * The root page is returned the first time this method is called and the next required page subsequently (returns
   * null if no more pages remain).
   *
   * @return Returns <code>true</code> if another page is available. <code>false</code> is returned when the end of
   *         the script is reached.
   * @throws AppException
   * @throws InformationalException
   */
  public boolean nextPage() throws AppException, InformationalException {

    // On the first call, the root script is built with no parent from an adaptor around the script
    // ID. History is untouched because no page has been shown yet.
    if (script == null) {
      // First page is root page.
      script = (IEGScript) PageContainerExecutionFactory.createContainer(
        scriptID, this, locale, new IEGSubScriptAdaptor(scriptID), null);

      currentQuestionPage = script;

    } else { // Remove next pages in history.

      // On later calls, history from the current page onward is discarded and the page is
      // re-added. Going back and then forward therefore replaces the later pages.
      removePreviousPages();
    }

    PageContainerExecution nextPage = currentQuestionPage.getNextPage(null);

    // This runs while currentQuestionPage is still the page being left, so the unanswered list is
    // updated from that page.
    addUnansweredQuestionDetails();

    isExecutionCompleted = (nextPage == null);

    // When the script is complete, currentQuestionPage stays on the last page, so getCurrentPage
    // still returns it.
    if (!isExecutionCompleted) {
      currentQuestionPage = nextPage;
    }

    return !isExecutionCompleted;

  }

  /**
   * Remove all pages in the history list up to the current unevaluated page.
   *
   * @throws AppException
   * @throws InformationalException
   */
  private void removePreviousPages() throws AppException,
      InformationalException {

    // Remove next pages in history.
    if (previousPages.contains(currentQuestionPage)) {

      // Removal goes from the end backwards, so indices stay valid and previousPages stays aligned
      // with previousPageDetails. For example, with history A,B,C,D and current page B, D, C and B
      // are removed, then B's evaluated page is added, giving A,B.
      int fromIndex = previousPages.indexOf(currentQuestionPage);
      int toIndex = previousPages.size() - 1;

      for (int x = toIndex; x >= fromIndex; x--) {
        QuestionPage page = previousPages.get(x);

        List<Question> qs = page.getQuestions();

        for (Question questionToRemove : qs) {
          if (questionToRemove
              .getUnansweredValue()) {
            // An entry is dropped only if both the question ID and the page execution ID match, so
            // the same question on another page instance keeps its entry.
            for (Iterator<UnansweredQuestionInfo> it = unansweredQuestionDetails.iterator(); it.hasNext();) {

              UnansweredQuestionInfo itemToConsider = it.next();

              if (itemToConsider.getQuestionID().equals(
                questionToRemove.getQuestionID())
                  && itemToConsider.getQuestionPageExecutionID()
                  .longValue() == page.getExecutionID()) {
                    it.remove();
                  }
            }

          }

        }

        previousPages.remove(x);
        previousPageDetails.remove(x);
      }
    }

    QuestionPage evaluatedCurrentPage = currentQuestionPage
        .getEvaluatedQuestionPage();

    // Add evaluated current page.
    if (!previousPages.contains(evaluatedCurrentPage)) {

      previousPages.add(evaluatedCurrentPage);
      previousPageDetails
          .add(new PreviousPageInfo(evaluatedCurrentPage));
    }

  }

  /**
   * Get the previous page.
   *
   * @return Returns <code>true</code> if another page is available. <code>false</code> is returned when the
   *         previous page is <code>null</code>
   *
   * @throws AppException
   * @throws InformationalException
   */
  public boolean previousPage() throws AppException, InformationalException {

    if (previousPages.size() == 0) {
      return false;
    }

    // The result is -1 when the current page is not in history. In that case the last history
    // entry becomes current.
    int currentPageIndex = previousPages.indexOf(currentQuestionPage);

    if (currentPageIndex == 0)
      {
      // already on first page
      return false;
    }

    currentQuestionPage = previousPages
        .get(currentPageIndex > 0 ? currentPageIndex - 1 :
          previousPages.size() - 1);

    // Need to unregister the page, then re-register it. Vital if we later re-visit using 'nextPage'
    // Otherwise, we might double-register the RDOs.
    if (currentQuestionPage instanceof QuestionPage) {
      QuestionPage qp = (QuestionPage) currentQuestionPage;
      qp.unregisterAnswers();
      qp.reregisterAnswers();

    }

    return true;
  }

  /**
   * Submit the current set of answers for the current question page.
   *
   * @param answers
   *          The answers as a marshalled AnswerList XML string
   * @throws AppException
   * @throws InformationalException
   */
  public void submitPageAnswers(String answers) throws AppException,
      InformationalException {

    QuestionPage qp = currentQuestionPage.getEvaluatedQuestionPage();

    Reader answerReader = new StringReader(answers);
    AnswerList answerList = (AnswerList) (XMLBinding.getInstance()
        .getUnMarshalledObject(answerReader));

    // Answers for a different page or loop iteration are rejected before anything is stored.
    if (!answerList.getQuestionGroupID().equals(qp.getID())
        || !answerList.getLoopIndex().equals(qp.getLoopIndex())) {

      // MR-AnswersNotForCurrentPage
      throw new AppException(IEG.ID_ANSWERS_NOT_FOR_CURRENT_PAGE);
    }

    qp.submitPageAnswers(answerList.getAnswers());
    // The notes are replaced on every submission.
    this.scriptNotes = answerList.getScriptNotes();

  }

  /**
   * Set a specific historical page to be the current page (for example, based on selection).
   * An ID specified which should uniquely identify a question page.
   *
   * @param pageExecutionId The ID of an existing page.
   * @return true if the page was found in the existing list, false otherwise.
   */
  public boolean setPageAsCurrent(long pageExecutionId) {
    if (previousPages.size() == 0) {
      return false;
    }

    for (QuestionPage questionPage : previousPages) {

      if (questionPage.getExecutionID() == pageExecutionId) {
        currentQuestionPage = questionPage;

        // The owning script's current page is updated as well, so its navigation continues from
        // the selected page.
        questionPage.getParentScript().setCurrrentPage(
          currentQuestionPage);

        return true;
      }
    }

    return false; // Not found.
  }

  /**
   * This method will return a currently saved xml summary of the script
   *
   * @return An XML string summarising the execution so far
   */
  public String getScriptSummary() throws AppException,
      InformationalException {

    // If we are only on definition page, there will be no script summary
    if (previousPages.size() < 1) {
      // When history is empty, null is returned rather than an empty summary.
      return null;
    }

    IEGScriptSummary scriptSummary = new IEGScriptSummary(this);

    return XMLBinding.getInstance().getMarshalledObject(scriptSummary);
  }

  /**
   * This method will return the result object of the script
   *
   * @return The result of the execution so far
   */
  public IEGScriptResult getScriptResultObject() throws AppException,
      InformationalException {

    IEGScriptResult result=new IEGScriptResult(this);

    return result;
  }


  /**
   * This method will return a currently saved result of the script
   *
   * @return An XML string summarising the execution so far
   */
  public String getScriptResult() throws AppException,
      InformationalException {

    return XMLBinding.getInstance().getMarshalledObject(getScriptResultObject());
  }

  /**
   * Returns the current page
   *
   * @return The current question page as XML, or null if the current page is
   *         not a question page
   * @throws AppException
   */
  public String getPageInformation() throws AppException {
    // The unevaluated page is marshalled as is. getRefreshedPageInformation evaluates it first.
    if (currentQuestionPage == null || !(currentQuestionPage instanceof QuestionPage)) {
      return null;
    }

    QuestionPage currentPage=(QuestionPage)currentQuestionPage;

    // History, notes and the unanswered list are attached just before marshalling, so the XML
    // carries execution-level state.
    currentPage.setPreviousPages(previousPageDetails);

    currentPage.setScriptNotes(scriptNotes);

    currentPage.setUnansweredQuestionDetails(unansweredQuestionDetails);

    return XMLBinding.getInstance().getMarshalledObject(currentPage);

  }

  /**
   * Return the current page.
   *
   * @return The current question page (or null if none displayed).
   * @throws InformationalException
   * @throws AppException
   */
  public String getRefreshedPageInformation() throws AppException,
      InformationalException {
    if (currentQuestionPage != null) {
      QuestionPage questionPage = currentQuestionPage
          .getEvaluatedQuestionPage();

      questionPage.setPreviousPages(previousPageDetails);

      questionPage.setScriptNotes(scriptNotes);

      questionPage.setUnansweredQuestionDetails(unansweredQuestionDetails);

      return XMLBinding.getInstance().getMarshalledObject(questionPage);
    }
    return null;
  }

  /**
   * Return the current page.
   *
   * @return The current question page (or null if none displayed).
   * @throws InformationalException
   * @throws AppException
   */
  public PageContainerExecution getCurrentPage() throws AppException,
      InformationalException {
    if (currentQuestionPage != null) {
      return currentQuestionPage.getEvaluatedQuestionPage();
    }
    return null;

  }

  public long getExecutionID() {

    return executionID;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {

    return description;
  }

  public String getScriptID() {

    return scriptID;
  }

  public void setScriptID(String id) {

    this.scriptID = id;

  }

  public IEGContext getRulesParameters() {

    return context;
  }

  public void setScriptNotes(String notes) {

    this.scriptNotes = notes;

  }

  public String getScriptNotes() {

    return scriptNotes;
  }

  public boolean isExecutionCompleted() {
    return isExecutionCompleted;
  }

  /**
   * <p>Updates the list of any unanswered questions for the current page.
   * The list of UnansweredQuestionInfo contains information relating to
   * the context which contains the question.
   *
   * @throws AppException
   * @throws InformationalException
   */
  private void addUnansweredQuestionDetails() throws AppException,
  InformationalException {

    // The duplicate check iterates a snapshot, so appending to unansweredQuestionDetails inside
    // the loop does not disturb the iteration.
    List<UnansweredQuestionInfo> unansweredQusetionInfoList= new
    ArrayList<UnansweredQuestionInfo>();

    unansweredQusetionInfoList.addAll(unansweredQuestionDetails);

    boolean questionAlreadyExists;

    /* Add any newly found details to the list of question info */
    for (Question question: currentQuestionPage.getUnansweredQuestions()) {

      questionAlreadyExists = false;

      for (UnansweredQuestionInfo  unansweredInfo
          : unansweredQusetionInfoList) {

        String unansweredID=unansweredInfo.getQuestionID();

        // An entry counts as a duplicate only if it has the same question ID and the same page
        // execution ID.
        if (question.getQuestionID().equals(unansweredID) &&
            currentQuestionPage.getExecutionID() ==
              unansweredInfo.getQuestionPageExecutionID().longValue()) {
          questionAlreadyExists=true;
        }
      }

      if (!questionAlreadyExists) {
        unansweredQuestionDetails.add(
          new UnansweredQuestionInfo(currentQuestionPage,question));
      }
    }

    List <Question> questions = currentQuestionPage.getQuestions();

    List <Integer> indexesToRemove= new ArrayList<Integer>();

    int index=0;

    /* Check if any previously unanswered questions have been answered with the
     * exception of loop question values which have not been given a value. These
     * should be left in the unanswered list as entries in the loop size screen
     * may have been removed */

    for (UnansweredQuestionInfo unansweredItem: unansweredQuestionDetails) {

      boolean added=false;

      for (Question question: questions) {
        if (unansweredItem.getQuestionID().equals(question.getQuestionID())
            && unansweredItem.getQuestionLoopIndex().equals(
              question.getLoopIndex())) {
          // If the entry is still unanswered, the search goes on to the next question on the page,
          // and the entry is kept unless the check after this loop removes it.
          if (!question.getAnswer().isUnanswered()) {
            indexesToRemove.add(Integer.valueOf(index));
            added=true;

          } else {
            continue;
          }
          break;
        } else if (unansweredItem.getQuestionID().equals(
          question.getQuestionID())) {

          // If the entry has the same ID but another loop index, it is removed once answered, but
          // only if its loop index is at least the number of questions on the page.
          if (unansweredItem.getQuestionLoopIndex().intValue() >=
            questions.size()) {
            if (!question.getAnswer().isUnanswered()) {
              indexesToRemove.add(Integer.valueOf(index));
              added=true;
              break;
            }
          }
        }

      }

      // Independently of any match, every entry, from any page, whose loop index is at least the
      // question count is removed. For example, with 3 questions on the page, entries at loop
      // index 3 or above go.
      if (!added && unansweredItem.getQuestionLoopIndex().intValue() >=
      questions.size()) {

        indexesToRemove.add(Integer.valueOf(index));
      }

      index++;
    }

    /* Now remove all answered loop questions */
    for (int indexSize = indexesToRemove.size() - 1; indexSize > -1;
    indexSize--) {

      // Indexes were collected in ascending order and are removed from the highest down. For
      // example, 1 and 4 are removed as 4 then 1, so the lower positions do not shift.
      int indexToRemove = indexesToRemove.get(indexSize).intValue();

      unansweredQuestionDetails.remove(indexToRemove);
    }

    // The page receives this same list object, not a copy.
    currentQuestionPage.setUnansweredQuestionDetails(
      unansweredQuestionDetails);
  }

  public String getAliasType() {

    return aliasType;
  }

  public void setAliasType(String aliasType) {

    this.aliasType = aliasType;

  }

  /**
   * Retrieves the script definition
   *
   * @return The script definition
   */
  public IEGScript getScript() {

    return script;
  }

  /**
   * Retrieves a list of unanswered questions.
   *
   * @return the unansweredQuestionDetails
   */
  public List<UnansweredQuestionInfo> getUnansweredQuestionDetails() {
    return unansweredQuestionDetails;
  }

}
