package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.ieg.impl.QuestionPageResult;
import norvora.util.internal.ieg.dataaccess.impl.IEGScriptCache;
import norvora.util.internal.ieg.impl.definition.IEGScriptDefinition;
import norvora.util.internal.ieg.impl.definition.PageContainer;
import norvora.util.internal.ieg.impl.utility.IEGUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>Represents an instance of an entire IEG script.</p>
 */
public class IEGScript implements PageContainerExecution, Serializable {

  /**
   * Fixed serial version for this class.
   */
  private static final long serialVersionUID = 957231290565L;

  /** The ID of the script. */
  private String id;

  /** The execution ID of this script instance */
  private long executionID;

  /** The parent of this script instance - either null or a sub-script. */
  private PageContainerExecution root;

  /** A list of any questions which still need to be answered on this page */
  private List<UnansweredQuestionInfo> unansweredQuestionDetails =
    new ArrayList<UnansweredQuestionInfo>();

  /** The child pages of this script instance. */
  private List<PageContainerExecution> topLevelPages;

  /** The current question page. This will be an unevaluated question page */
  private PageContainerExecution currentQuestionPage;

  /** The top level parent script */
  private IEGScriptExecution scriptExecutionObject;

  /** The locale of this script instance */
  private String locale;

  /** The name of this script */
  private String name;

  /** The evaluated question page */
  private QuestionPage evaluatedQuestionPage;

  /** This indicates whether or not the current child is a child of a sub script
   * and in this case is just a placeholder for the real child pages of the sub
   * script.
   */
  private boolean holderPage;

  /**
   * Leaves topLevelPages, id and the parent unset, so navigation and the page listing methods rely
   * on the other constructor having been used.
   */
  public IEGScript() {
  }

  /**
   * Create an instance of an entire IEG script
   *
   * @param scriptExecutionObject The script execution object parent
   * @param locale The locale of this script
   * @param pageContainer The corresponding page container which this instance
   * relates to.
   * @param root The parent of this book execution.
   */
  IEGScript(IEGScriptExecution scriptExecutionObject, String locale,
    PageContainer pageContainer, PageContainerExecution root) {

    // Children start empty and are created lazily by getNextChildPage. Only the definition's
    // element ID is kept, and the definition itself is looked up again when needed.
    this.topLevelPages = new ArrayList<PageContainerExecution>();
    this.locale = locale;
    this.scriptExecutionObject = scriptExecutionObject;
    this.id = pageContainer.getElementID();
    this.root = root;

  }

  /** {@inheritDoc} */
  public List<PageContainerExecution> getChildren() {

    return topLevelPages;
  }

  /**
   * {@inheritDoc}
   */
  public List<QuestionPage> getAllPages() throws AppException,
      InformationalException {
    List<QuestionPage> questionPages = new ArrayList<QuestionPage>();

    // Each question page is listed before its own descendants, so the result is in depth-first
    // pre-order. Other containers contribute only their descendants.
    for (PageContainerExecution pageContainerExecution : topLevelPages) {
      if (pageContainerExecution instanceof QuestionPage) {
        questionPages.add((QuestionPage) pageContainerExecution);
      }

      questionPages.addAll(pageContainerExecution.getAllPages());
    }

    return questionPages;
  }

  /** {@inheritDoc} */
  public ArrayList<PageContainerExecution> getChildrenForBinding() {
    // Not required for this object - IEGScript is the root node of the tree.
    return null;
  }

  /** {@inheritDoc} */
  public PageContainerExecution getRoot() {

    return root;
  }

  /**
   * Retrieves any unanswered question details
   *
   * @return unansweredQuestionDetails
   */
  public List<UnansweredQuestionInfo> getUnansweredQuestionDetails() {

    return unansweredQuestionDetails;
  }

  /** {@inheritDoc} */
  public void setUnansweredQuestionDetails(List<UnansweredQuestionInfo> questions) {

    this.unansweredQuestionDetails = questions;
  }

  /**
   * Get the next child page according to definition times.
   *
   * @param lastPage
   *            The last child viewed or null if this is the first view.
   * @return The next page in the definition (as new PageContainerExecution) or
   *         null if at end.
   * @throws InformationalException
   * @throws AppException
   */
  private PageContainerExecution getNextChildPage(PageContainerExecution lastPage)
    throws AppException, InformationalException {

    // The definition is fetched from the script cache on every call rather than being held by this
    // instance.
    IEGScriptDefinition script = IEGScriptCache.getInstance().getScript(id);

    List<PageContainer> definedChildren = script.getChildren();

    // Scanning resumes just after lastPage's position in the definition list. For example, if
    // lastPage matches definition entry 2, the scan starts at entry 3.
    int childIndex = lastPage == null ? 0 : IEGUtil
        .getIndexOfExecutionContainerInDefinitionList(lastPage,
          definedChildren) + 1;

    for (int i = childIndex; i < definedChildren.size(); i++) {
      Object child = definedChildren.get(i);

      PageContainerExecution pageContainerExecution = PageContainerExecutionFactory
          .createContainer(id, scriptExecutionObject, locale, child, this);

      // Every child created here is appended, visible or not. Invisible children therefore stay in
      // topLevelPages, and getNextPage skips them through its isVisible check.
      topLevelPages.add(pageContainerExecution);

      if (pageContainerExecution.isVisible()) {
        // The scan stops at the first visible child, so later definitions are instantiated only on
        // later calls.
        return pageContainerExecution;
      }
    }

    return null;
  }

  /**
   * Get the current question page..
   *
   * @return The question page.
   * @throws InformationalException
   * @throws AppException
   */
  public QuestionPage getQuestionPage() throws AppException,
      InformationalException {

    /*
     * if first time here - go to next child page (which may not be a question
     * page)
     */
    if (currentQuestionPage == null) {
      // On first use, currentQuestionPage is left unset. The script becomes the holder of its
      // first visible page, and getNextPage then treats slot 0 of topLevelPages specially.
      evaluatedQuestionPage = getFirstVisiblePage();
      return evaluatedQuestionPage;
    }

    // return evaluated question page
    evaluatedQuestionPage = currentQuestionPage.getEvaluatedQuestionPage();

    return evaluatedQuestionPage;
  }

  /** {@inheritDoc} */
  public QuestionPage getEvaluatedQuestionPage() throws AppException,
      InformationalException {
    // Evaluation happens once. Later calls return the cached page until getQuestionPage assigns a
    // new one.
    if (evaluatedQuestionPage == null) {
      evaluatedQuestionPage = getQuestionPage();
    }

    return evaluatedQuestionPage;
  }

  /**
   * Retrieves the current (unevaluated) question page.
   *
   * @return The current page.
   */
  public PageContainerExecution getCurrentPage() {
    return currentQuestionPage;
  }

  /**
   * Sets the current (unevaluated) question page.
   *
   * @param currentQuestionPage The current page.
   */
  public void setCurrrentPage(PageContainerExecution currentQuestionPage) {
    this.currentQuestionPage = currentQuestionPage;
  }

  /**
   * A script is entered at its first visible page, so it is visible while it has one. The page
   * is found again on each call, since answers given since the last call may hide or show pages.
   */
  public boolean isVisible() throws AppException, InformationalException {
    evaluatedQuestionPage = getFirstVisiblePage();
    return evaluatedQuestionPage != null;
  }

  /**
   * Finds the page this script stands for when it is entered: the first visible page of its
   * children, creating further children from the definition while none is visible. The script
   * becomes the holder of that page.
   *
   * @return the page, or null if the script has no visible page.
   * @throws AppException
   * @throws InformationalException
   */
  private QuestionPage getFirstVisiblePage() throws AppException,
      InformationalException {

    holderPage = true;
    PageContainerExecution child = null;
    for (final PageContainerExecution existing : topLevelPages) {
      child = existing;
      if (child.isVisible() && child.getEvaluatedQuestionPage() != null) {
        return child.getEvaluatedQuestionPage();
      }
    }
    for (child = getNextChildPage(child); child != null; child = getNextChildPage(child)) {
      if (child.getEvaluatedQuestionPage() != null) {
        return child.getEvaluatedQuestionPage();
      }
    }
    return null;
  }

  /**
   * Get the next page to display or null if completed.
   *
   * @param lastChild
   *            The last child where navigation occurred or null if start of
   *            book.
   * @return The next page or null if completed.
   * @throws InformationalException
   * @throws AppException
   */
  public PageContainerExecution getNextPage(PageContainerExecution lastChild)
    throws AppException, InformationalException {

    /*
     * update rules parameters and post conditions using last evaluated page
     */
    if (evaluatedQuestionPage != null) {
      // Post conditions of the page just shown run before any visibility check below, so rules
      // parameters already reflect its answers.
      evaluatedQuestionPage.evaluatePostConditions();
    }

    /*
     * look for loop child - this will be non-null if the lastChild was
     * encountered in a self referring loop in a child query page, in which case
     * this object would also be a query page. e.g.
     *
     * page A
     *
     * loop 1-N page B
     *
     * loop page C
     *
     * there are three execution instances of page C (A(1), A(1), B(2)), A as
     * its parent and B as its loop child.
     */
    int nextChildIndex = 0;
    PageContainerExecution nextPage = null;
    if (lastChild != null) {

      nextPage = lastChild.getNextLoopPage();

      if (nextPage != null) {
        // A loop page is returned only if it is visible and evaluates to a question page.
        // Otherwise navigation recurses and continues from it as if it had been shown.
        if (nextPage.getEvaluatedQuestionPage() != null && nextPage.isVisible()) {
          currentQuestionPage = nextPage;
          return nextPage;
        }
        return getNextPage(nextPage);
      }

      // The position is found by execution ID, not by definition, so repeated executions of one
      // definition stay distinct.
      nextChildIndex = IEGUtil.getIndexOfExecutionContainerInPageList(lastChild
          .getExecutionID(), topLevelPages) + 1;
    }

    /* look for next non loop child */
    int numChildren = topLevelPages.size();
    if (nextChildIndex < numChildren) {
      for (int x = nextChildIndex; x < numChildren; x++) {
        PageContainerExecution child;

        // For a holder, slot 0 stands in for the sub script's pages. Its own navigation is asked
        // first, and once that is exhausted, the next defined child after it is created.
        if (isHolderPage() && x == 0) {
          child = evaluatedQuestionPage.getNextPage(null);

          if (child == null) {
            child = getNextChildPage(evaluatedQuestionPage);
          }
          // The held page's navigation has gone on up to the root script: nothing follows.
          if (child == null) {
            return null;
          }
        } else {
          child = topLevelPages.get(x);
        }

        if (child != null && child.isVisible()) {
          // A visible child is taken only if it yields an evaluated question page. Otherwise the
          // scan moves on.
          nextPage = child.getEvaluatedQuestionPage();
          if (nextPage != null) {
            currentQuestionPage = nextPage;
            return currentQuestionPage;
          }
        }
      }
    }

    /* look for next next sibling child */
    nextPage = getNextChildPage(topLevelPages.isEmpty() ? null
        : topLevelPages.get(topLevelPages.size() - 1));

    // New children are created from the definition only when no existing one qualifies. Once the
    // definition is exhausted, control passes to the parent.
    if (nextPage != null) {
      currentQuestionPage = nextPage;

      return currentQuestionPage;
    }

    if (root == null) {
      // End of book -> no more pages
      return null;
    }

    // The parent resumes after this script, which returns navigation from a nested script to the
    // enclosing one.
    return root.getNextPage(this);
  }

  /** {@inheritDoc} */
  public PageContainerExecution getTopLevelPage() {
    if (root == null) {
      // The chain of parents is followed upward until an instance with no parent is reached.
      return this;
    }

    return root.getTopLevelPage();
  }

  /** {@inheritDoc} */
  public String getID() {

    return id;
  }

  /** {@inheritDoc} */
  public void setID(String id) {

    this.id = id;
  }

  /** {@inheritDoc} */
  public long getExecutionID() {
    return executionID;
  }

  /** {@inheritDoc} */
  public void setExecutionID(Long executionId) {
    this.executionID = executionId;
  }

  /** The loop index of this script instance. */
  private Integer loopIndex = 0;

  /** {@inheritDoc} */
  public Integer getLoopIndex() {
    return loopIndex;
  }

  /** {@inheritDoc} */
  public void setLoopIndex(Integer index) {
    loopIndex = index;
  }

  /** {@inheritDoc} */
  public Integer getChildLoopIndex() {

    return 0;
  }

  /** {@inheritDoc} */
  public List<QuestionPage> getQuestionPageChildren() throws AppException,
      InformationalException {

    List<QuestionPage> returnChildren = new ArrayList<QuestionPage>();

    // Only the child itself is filtered by visibility. Descendants of an invisible child are still
    // collected through its own call.
    for (PageContainerExecution pageContainterExecution : topLevelPages) {
      if (pageContainterExecution.isVisible()
          && pageContainterExecution instanceof QuestionPage) {
        returnChildren.add((QuestionPage) pageContainterExecution);
      }

      returnChildren.addAll(pageContainterExecution.getQuestionPageChildren());
    }

    return returnChildren;
  }

  /** {@inheritDoc} */
  public List<Question> getQuestions() {

    return new ArrayList<Question>();
  }

  /** {@inheritDoc} */
  public String getName() {
    return name;
  }

  /** {@inheritDoc} */
  public void setName(String name) {
    this.name = name;
  }

  /** {@inheritDoc} */
  public PageContainerExecution getNextLoopPage() throws AppException,
      InformationalException {

    return null;
  }

  /** {@inheritDoc} */
  public List<Question> getUnansweredQuestions() {
    return new ArrayList<Question>();
  }

  /** {@inheritDoc} */
  public void setPreviousPages(List<PreviousPageInfo> previousPages) {
    // History is attached only to question pages, never to a script.
    throw new UnsupportedOperationException();

  }

  /** {@inheritDoc} */
  public void resetRDOsAndLoaders() {
    // Nothing to do for a script object.

  }

  /** {@inheritDoc} */
  public String getLoopSizeExpression() {
    return "";
  }

  /** {@inheritDoc} */
  public boolean isHolderPage() {

    return holderPage;
  }

  /**
   * {@inheritDoc}
   */
  public List<QuestionPageResult> getResultPages() throws AppException,
      InformationalException {
    List<QuestionPageResult> questionPageResults = new ArrayList<QuestionPageResult>();

    PageContainerExecution pageContainerExecution = null;

    for (Iterator<PageContainerExecution> iter = topLevelPages.iterator(); iter.hasNext();) {
      pageContainerExecution = iter.next();
      // A child whose displayResult is false contributes nothing, including its descendants.
      if (pageContainerExecution.displayResult()) {
        questionPageResults.addAll(pageContainerExecution.getResultPages());
      }
    }

    return questionPageResults;
  }

  /**
   * {@inheritDoc}
   */
  public boolean displayResult() {
    return true;
  }

  /**
   * {@inheritDoc}
   */
  public List<String> getPageMessages() throws AppException,
      InformationalException {
    return new ArrayList<String>();
  }

}
