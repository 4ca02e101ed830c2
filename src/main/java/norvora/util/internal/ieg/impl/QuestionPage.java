package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.ieg.impl.QuestionPageResult;
import norvora.util.internal.ieg.dataaccess.impl.IEGScriptCache;
import norvora.util.internal.ieg.dataaccess.impl.QuestionGroupCache;
import norvora.util.internal.ieg.impl.definition.HyperlinkLabelDefinition;
import norvora.util.internal.ieg.impl.definition.IEGScriptDefinition;
import norvora.util.internal.ieg.impl.definition.PageContainer;
import norvora.util.internal.ieg.impl.definition.PostconditionExpression;
import norvora.util.internal.ieg.impl.definition.PreconditionExpression;
import norvora.util.internal.ieg.impl.definition.QuestionDefinition;
import norvora.util.internal.ieg.impl.definition.QuestionPageDefinition;
import norvora.util.internal.ieg.impl.utility.IEGUtil;
import norvora.util.internal.ieg.impl.utility.TextUtil;
import norvora.util.message.IEG;
import norvora.util.rules.ItemBase;
import norvora.util.rules.ItemGroup;
import norvora.util.rules.Loader;
import norvora.util.rules.RulesParameters;
import norvora.util.type.UniqueID;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * This class represents a question page instance in a IEG script.
 */
public class QuestionPage implements PageContainerExecution, Serializable {
  private static final long serialVersionUID = 1L;

  // index used to identify the appropriate loop instance
  // of page question and content
  Integer childLoopIndex = 0;

  // page loop index. The question loop index will be identical
  // to this value.
  Integer loopIndex;

  // script level locale
  String locale;

  // ID of the script definition from which
  // the instance was created.
  String scriptID;

  // ID of the question page.
  String id;

  // Contains children for question pages for the top level question screen
  List<PageContainerExecution> children;

  // page elements including questions, hyperlink labels. Filled from
  // the page definition.
  List<PageElement> elements;

  // Script execution object for this page
  IEGScriptExecution scriptExecutionObject;

  // root parent of this question page. This could be
  // IEGScript or another IEGLevel.
  PageContainerExecution root;

  // keeps track of RDO resets done as part of GET,POST,
  // L List ReturnType. AKA Resolve
  ArrayList<ItemGroup> processedRDOs;

  // loop expression to be evaluated for this page.
  String loopSizeExpression;

  // keeps track of RDO resets done as part of GET,POST,
  // L List ReturnType. AKA Load
  ArrayList<String> processedLoaderNames;

  // Holds the details of questions shown on previous pages
  List<PreviousPageInfo> previousPages;

  // list of unanswered questions on this page.
  List<UnansweredQuestionInfo> unansweredQuestionDetails;

  // reference to the question page that is evaluated when
  // getQuestionPage is called
  QuestionPage evaluatedQuestionPage;

  // flag to indicate whether to display result screen
  // after the questions have been answered
  boolean displayResultPage = true;

  // ID of this page instance in the execution tree
  long executionID;

  // name of the page
  private String name;

  // description of the page
  private String description = "";

  // indicates whether the page is enabled for USP List
  private boolean isList = true;

  // any legislative link relevant to this page
  private String legislationLink;

  // any policy links relevant to this page
  private String policyLink;

  // notes for this page
  private String notes;

  // script level notes
  private String scriptNotes;

  // used to evaluate the loop size. Performance is improved
  // by keeping loopsize evaluation definition here
  private LoopEvaluator loopEvaluator;

  // information messages that are created during execution of a page
  private final List<AppException> pageMessages = new ArrayList<AppException>();

  // flag to indicate whether the last submitPageAnswers was executed
  private boolean isAnswered;

  /**
   * Constructor. This initializes the list containers used in this page
   * instance.
   */
  public QuestionPage() {
    elements = new ArrayList<PageElement>();
    children = new ArrayList<PageContainerExecution>();
    previousPages = new ArrayList<PreviousPageInfo>();
    processedRDOs = new ArrayList<ItemGroup>();
    processedLoaderNames = new ArrayList<String>();
  }

  /**
   * This constructor sets all the members with the values from the
   * questionPageMetaData. If a question group with the page ID exists in the
   * question group cache, its description is used as the page description.
   *
   * @param scriptExecution
   * @param loopIndex
   * @param questionPageMetaData
   * @throws AppException
   * @throws InformationalException
   */
  public QuestionPage(IEGScriptExecution scriptExecution, Integer loopIndex,
    QuestionPageMetaData questionPageMetaData) throws AppException,
      InformationalException {

    this();
    scriptExecutionObject = scriptExecution;
    this.loopIndex = loopIndex;

    id = questionPageMetaData.getId();
    scriptID = questionPageMetaData.getScriptId();
    locale = questionPageMetaData.getLocale();
    name = questionPageMetaData.getName();
    legislationLink = questionPageMetaData.getLegislationLink();
    policyLink = questionPageMetaData.getPolicyLink();
    notes = questionPageMetaData.getNotes();
    loopSizeExpression = questionPageMetaData.getLoopSizeExpression();

    // A blank ID skips the cache lookup, and the description stays as an empty string.
    if (id.trim().length() > 0
      && QuestionGroupCache.getInstance().questionGroupExists(id)) {
      description = QuestionGroupCache.getInstance().getQuestionGroup(id).getDescription(
        locale);
    }
  }

  /**
   * Evaluates the precondition of this page. A page without a precondition
   * is always shown.
   */
  public boolean getPreconditionResult() throws AppException,
      InformationalException {

    IEGScriptDefinition script = IEGScriptCache.getInstance().getScript(
      scriptID);

    // locate this question page definition and evaluate its precondition
    QuestionPageDefinition questionPage = (QuestionPageDefinition) script.getNestedChildByElementId(id);
    RulesParameters dtls = scriptExecutionObject.getRulesParameters();

    PreconditionExpression preconditionObj = questionPage.getPreconditionExpression();

    // A page without a precondition is always shown.
    if (preconditionObj == null) {
      return true;
    }
    return preconditionObj.getResult(dtls);
  }

  /**
   * This method returns the postcondition messages belonging to this page. The
   * substitutions are performed automatically.
   *
   * @return
   * @throws AppException
   * @throws InformationalException
   */
  public List<String> getPostconditionMessages() throws AppException,
      InformationalException {

    List<String> messages = new ArrayList<String>();

    RulesParameters dtls = scriptExecutionObject.getRulesParameters();

    IEGScriptDefinition script = IEGScriptCache.getInstance().getScript(
      scriptID);

    // locate this question page definition and evaluate its postcondition
    QuestionPageDefinition questionPage = (QuestionPageDefinition) script.getNestedChildByElementId(id);

    List<PostconditionExpression> postconditionList = questionPage.getPostconditionExpressions();

    // list can be empty
    if (postconditionList != null) {

      Iterator<PostconditionExpression> iter = postconditionList.iterator();

      while (iter.hasNext()) {
        PostconditionExpression postconditionObj = iter.next();

        if (!postconditionObj.getResult(dtls)) {
          // Substitution uses the page loop index, so texts refer to the current loop instance.
          messages.add(TextUtil.getSubstitutedText(scriptExecutionObject,
            postconditionObj.getMessageByLocale(locale), loopIndex));
        }
      }
    }
    return messages;
  }

  void evaluate() throws AppException, InformationalException {
    QuestionGroup group = QuestionGroupCache.getInstance().getQuestionGroup(id);
    // elements added only once
    if (elements.size() == 0) {
      addElementsToPage(group.getQuestionGroupChildren(), childLoopIndex);
    }

    IEGContext context = scriptExecutionObject.getRulesParameters();

    // The context's processed RDOs and loader names move to this page, and then the context lists
    // are cleared. Each page therefore holds only the resets it triggered, and resetRDOsAndLoaders
    // can undo exactly those. Clearing before copying would lose them.
    processedRDOs.addAll(context.getProcessedRDOs());
    context.clearProcessedRDOs();

    processedLoaderNames.addAll(context.getProcessedLoaderNames());
    context.clearProcessedLoaderNames();

    // Placeholders are registered after the elements exist, so every question has an entry in the
    // context before any expression reads it.
    registerQuestionTypesForPage();
  }

  /**
   * This method refreshes and evaluates this page and returns it.
   */
  @Override
  public QuestionPage getQuestionPage() throws AppException,
      InformationalException {

    refreshEvaluatedQuestionPage();

    evaluate();
    return this;
  }

  /**
   * This method returns the evaluated question page, refreshed and evaluated
   * again on each call.
   */
  @Override
  public QuestionPage getEvaluatedQuestionPage() throws AppException,
      InformationalException {

    // getQuestionPage returns this page, so after the first call evaluatedQuestionPage refers to
    // this instance. Each later call refreshes and evaluates it again.
    if (evaluatedQuestionPage == null) {
      evaluatedQuestionPage = getQuestionPage();
    }
    if (evaluatedQuestionPage != null) {
      evaluatedQuestionPage.refreshEvaluatedQuestionPage();
      evaluatedQuestionPage.evaluate();
    }
    return evaluatedQuestionPage;
  }

  /**
   * Creates the defined children following lastPage and returns the first
   * visible one, or null if there is none.
   */
  PageContainerExecution getNextChildPage(PageContainerExecution lastPage)
      throws AppException, InformationalException {

    IEGScriptDefinition script = IEGScriptCache.getInstance().getScript(
      scriptID);

    PageContainer pageContainer = script.getNestedChildByElementId(id);

    List<PageContainer> definedChildren = pageContainer.getChildren();

    // With no last page, creation starts at the first defined child. Otherwise it resumes after
    // the last page's position in the definition list.
    int childIndex = (lastPage == null) ? 0 : (IEGUtil.getIndexOfExecutionContainerInDefinitionList(
      lastPage, definedChildren) + 1);

    for (int i = childIndex; i < definedChildren.size(); i++) {

      // evaluate all children to enable loop size evaluation
      PageContainerExecution pageContainerExecution = PageContainerExecutionFactory.createContainer(
        scriptID, scriptExecutionObject, locale, definedChildren.get(i), this);

      // add child to the page list
      getChildren().add(pageContainerExecution);

      if (pageContainerExecution.isVisible()) {
        return pageContainerExecution;
      }
    }
    return null;
  }

  /**
   * This method adds hyperlink labels and questions into this class. The elements is used for binding when creating
   * the XML output for the question screen.
   */
  public void addElementsToPage(List<Object> definedElements, int loopIndex)
      throws AppException, InformationalException {

    // create local variables once for speed and resource usage
    Object element = null;
    Question question = null;
    HyperlinkLabel label = null;

    int noOfElements = definedElements.size();

    for (int i = 0; i < noOfElements; i++) {

      element = definedElements.get(i);

      if (element instanceof QuestionDefinition) {
        question = new Question(scriptExecutionObject,
          (QuestionDefinition) element, locale);
        question.setLoopIndex(loopIndex);
        elements.add(question);
      } else if (element instanceof HyperlinkLabelDefinition) {

        label = new HyperlinkLabel(scriptExecutionObject,
          (HyperlinkLabelDefinition) element, locale);

        elements.add(label);
      }
    }
  }

  /**
   * This method refreshes the texts of the page elements from their
   * definitions, picking up any changes in the questions (For eg: List Return
   * Type, text substitution)
   *
   * @throws InformationalException
   */
  private void refreshEvaluatedQuestionPage() throws AppException,
      InformationalException {

    QuestionGroup group = QuestionGroupCache.getInstance().getQuestionGroup(id);
    List<Object> definedElements = group.getQuestionGroupChildren();
    int definedElementsSize = definedElements.size();
    for (int i = 0; i < elements.size(); i++) {
      // Elements can outnumber the group's defined children, so the index wraps around the
      // definition list. With 6 elements and 3 definitions, element 4 is refreshed from definition
      // 1 (4 % 3). If elements is non-empty, the group must define at least one child, or the
      // modulo throws ArithmeticException.
      elements.get(i).refreshTexts(definedElements.get(i % definedElementsSize),
        locale);
    }
  }

  /* (non-Javadoc)
   * @see norvora.util.internal.ieg.impl.PageContainerExecution#isVisible()
   */
  @Override
  public boolean isVisible() throws AppException, InformationalException {
    // Loop evaluation runs only when the precondition holds. The result is stored in
    // displayResultPage, which getResultPages later reads, so calling isVisible changes what
    // results are returned.
    displayResultPage = getPreconditionResult()
      ? loopEvaluate(childLoopIndex) : false;
    return displayResultPage;
  }

  /**
   * This method evaluates the post condition messages for the current page.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void evaluatePostConditions() throws AppException,
      InformationalException {
    // evaluate postconditions for the last page after the answers have been
    // submitted
    InformationalManager informationalManager = new InformationalManager();
    Iterator<String> iterPost = getPostconditionMessages().iterator();
    while (iterPost.hasNext()) {
      // Every failed postcondition is collected first, and failOperation is called once
      // afterwards, so all failures are reported together.
      AppException ie = new AppException(IEG.ID_POSTCONDITION_FAILED).arg(iterPost.next());
      informationalManager.addInformationalMsg(ie, "",
        InformationalElement.InformationalType.kError);
    }
    informationalManager.failOperation();
  }

  /**
   * Returns this page marshalled as XML.
   */
  public String getPageInformation() throws AppException {

    String xmlStr = XMLBinding.getInstance().getMarshalledObject(this);
    return xmlStr;
  }

  /**
   * Sets the submitted answers on the matching questions of this page and
   * registers them.
   */
  public void submitPageAnswers(List<Answer> answers) throws AppException,
      InformationalException {

    // local variables once for speed and resource usage
    Answer answer = null;
    Question question = null;
    Object element = null;

    // before checking the answers, clear all page messages
    pageMessages.clear();

    // iterate for each answer and validate the answers.
    // if a questionID or loopIndex missing for an answer then exception
    // is thrown from this method
    Iterator<Answer> iter = answers.iterator();
    while (iter.hasNext()) {

      answer = iter.next();
      boolean questionFound = false;

      // iterate for each question on the page and check whether the
      // question id is same as that of the answer. This check is required
      // to ensure that the answers submitted by the user belong only to this
      // page and have not been tampered with.

      Iterator<PageElement> elemIter = elements.iterator();
      while (elemIter.hasNext()) {

        element = elemIter.next();

        // only consider questions. ignore hyperlink labels.
        if (!(element instanceof Question)) {
          continue;
        }

        question = (Question) element;

        // A question appears once per loop instance, so an answer must match both the question ID
        // and the loop index.
        if (question.getQuestionID().equals(answer.getQuestionID())
          && question.getLoopIndex().equals(answer.getLoopIndex())) {
          // question id and loop index exists for answer on this page,
          // so set the answers for this question.
          checkAnswer(question, answer);
          question.setAnswer(answer);
          questionFound = true;
          break;
        }
      }

      // Answers are processed in order, so answers before the unmatched one are already set on
      // their questions. isAnswered and registerAnswers are then skipped because of the exception.
      if (!questionFound) {
        // mapping a value for a question that doesn't exist
        throw new AppException(IEG.ID_QUESTION_NOT_DEFINED_FOR_ANSWER).arg(
          answer.getQuestionID()).arg(answer.getLoopIndex());
      }
    }

    // isAnswered gates getResultPages. Only the answers for this page's own loop instance are
    // registered.
    isAnswered = true;

    registerAnswers(childLoopIndex);
  }

  /**
   * This method registers answers to the questions on the current page, for any
   * subsequent expressions. This includes loop size expressions, pre and
   * postconditions and IEGLevel references. Unless the loopIndex is -1, only
   * the questions relating to that loopIndex are registered.
   * @param loopIndex
   * @throws AppException
   * @throws InformationalException
   */
  void registerAnswers(int loopIndex) throws AppException,
      InformationalException {

    registerAnswersForPage(scriptExecutionObject.getRulesParameters(),
      loopIndex, this);
  }

  /**
   * This method will re-register answers on any pages that have been previously
   * displayed, from the parent page up to this page, and on the parent page.
   * All question instances on those pages are updated in the context.
   */
  void reregisterAnswers() throws AppException, InformationalException {
    IEGContext context = scriptExecutionObject.getRulesParameters();
    List<QuestionPage> previousPages = scriptExecutionObject.getPreviousPages();

    // The most recent occurrence of the parent is used. If the parent is not in the list,
    // registration starts from the first page.
    int parentPosition = previousPages.lastIndexOf(root);

    int thisPosition = previousPages.indexOf(this);

    // The range covers the parent position up to, but not including, this page. If this page is
    // not in the list, indexOf gives -1 and nothing is registered here.
    for (int i = (parentPosition == -1) ? 0 : parentPosition; i < thisPosition; i++) {
      registerAnswersForPage(context, -1, previousPages.get(i));
    }
    // For a holder root, the first non-holder page with the same ID is registered instead. That
    // page must be present, because an index of -1 would make get throw.
    if (root.isHolderPage()) {
      QuestionPage firstPage = previousPages.get(getFirstExecutionPageInPageList(
        root.getEvaluatedQuestionPage(), previousPages));
      registerAnswersForPage(context, -1, firstPage);
    } else {
      registerAnswersForPage(context, -1, root);
    }

  }

  private static int getFirstExecutionPageInPageList(
    PageContainerExecution pageContainerExecution,
    List<QuestionPage> pageList) {

    for (int i = 0; i < pageList.size(); i++) {
      PageContainerExecution page = pageList.get(i);
      if (page.getID().equals(pageContainerExecution.getID())) {
        // Holder entries that share the ID are skipped, so only a page that carries questions is
        // returned.
        if (!page.isHolderPage()) {
          return i;
        }
      }
    }
    return -1;
  }

  /**
   * This method re-registers answers on a page
   *
   * @param context
   * @param loopIndex
   * @param pageContainerExecution
   * @throws AppException
   * @throws InformationalException
   */
  private void registerAnswersForPage(IEGContext context, int loopIndex,
    PageContainerExecution pageContainerExecution) throws AppException,
      InformationalException {
    List<Question> pageQuestions = pageContainerExecution.getQuestions();

    for (Question question : pageQuestions) {
      // only update if either loopIndex == -1 (ie replacing current) or the
      // loop index is the same as that from the question
      if (loopIndex != -1
        && question.getLoopIndex().intValue() != loopIndex) {
        continue;
      }

      Answer answer = question.getAnswer();

      // answers are keyed by the ID of the page that owns the question
      String key = pageContainerExecution.getID() + "." + question.getQuestionID();

      Iterator<AnswerItem> itemsIter = answer.getAnswerItems().iterator();
      while (itemsIter.hasNext()) {
        AnswerItem currentAnswerItem = itemsIter.next();

        ItemBase dataItem = DataItemUtil.getValueAsObject(
          question.getExpectedAnswerType(),
          currentAnswerItem.getItemValue().getValue(), key);

        context.getData().put(key, dataItem);
      }

    }
  }

  /**
   * This method unregisters the answers to the questions on the current page.
   * This means that the questions are again allowed to be displayed and are not
   * available for references from subsequent page expressions.
   */
  void unregisterAnswers() {
    Iterator<PageElement> iter = elements.iterator();

    // local variables once for speed and resource usage
    Question question = null;
    Object element = null;

    while (iter.hasNext()) {

      element = iter.next();

      // only consider questions. ignore hyperlink labels.
      if (!(element instanceof Question)) {
        continue;
      }

      question = (Question) element;

      // Built the same way as the key in registerAnswersForPage, so the removal hits the entry
      // that was registered for this page.
      String key = id + "." + question.getQuestionID();
      // remove answer from context
      scriptExecutionObject.getRulesParameters().getData().remove(key);
    }
  }

  /**
   * This method resets all resolve and load actions previously executed for
   * this question page.
   */
  @Override
  public void resetRDOsAndLoaders() {
    // iterate for each RDO and clear only if initialized internally
    Iterator<ItemGroup> rdoIter = processedRDOs.iterator();

    while (rdoIter.hasNext()) {
      ItemGroup itemGroup = rdoIter.next();
      // Only RDOs initialized internally are reset. RDOs set up elsewhere keep their state, but
      // the list is cleared either way.
      if (itemGroup.isRDOInitializedInternally()) {
        itemGroup.reset();
      }
    }
    processedRDOs.clear();

    // reset the loaders
    IEGContext context = scriptExecutionObject.getRulesParameters();

    Loader loader = null;

    Iterator<String> loaderIter = processedLoaderNames.iterator();
    while (loaderIter.hasNext()) {
      try {
        String loaderName = loaderIter.next();
        // A loader that cannot be found is skipped, so the remaining loaders are still marked as
        // not loaded.
        loader = Loader.getLoader(null, loaderName);
        context.setLoaded(loader, false);
      } catch (AppException e) {
        // ignore
      }
    }
    processedLoaderNames.clear();
  }

  /* (non-Javadoc)
   * @see norvora.util.internal.ieg.impl.PageContainerExecution#getName()
   */
  @Override
  public String getName() {
    return name;
  }

  /* (non-Javadoc)
   * @see norvora.util.internal.ieg.impl.PageContainerExecution#setName(java.lang.String)
   */
  @Override
  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Binding accessor for the questions of this page; always returns null.
   * getQuestions() returns the visible questions of the page.
   */
  public ArrayList<Question> getQuestionsForBinding() {
    return null;
  }

  /* (non-Javadoc)
   * @see norvora.util.internal.ieg.impl.PageContainerExecution#getQuestions()
   */
  @Override
  public List<Question> getQuestions() throws AppException,
      InformationalException {

    List<Question> returnQuestions = new ArrayList<Question>();
    Iterator<PageElement> iter = elements.iterator();
    while (iter.hasNext()) {
      Object object = iter.next();
      Question question = null;
      // only consider questions. ignore hyperlink labels.
      if (object instanceof Question) {
        question = (Question) object;
        // Only visible questions are returned. Hidden questions stay in elements.
        if (question.isVisible()) {
          returnQuestions.add(question);
        }
      }
    }
    return returnQuestions;
  }

  public void setQuestions(List<Question> questions) {
    for (Question question : questions) {
      // Questions are appended after any elements already present.
      elements.add(question);
    }
  }

  /**
   * Binding accessor for the page elements; always returns null.
   */
  public ArrayList<PageElement> getElementsForBinding() {
    return null;
  }

  /**
   * Returns the visible elements of this page.
   */
  public List<PageElement> getElements() {

    List<PageElement> visibleElements = new ArrayList<PageElement>();

    for (PageElement pageElement : elements) {

      if (pageElement.isVisible()) {
        visibleElements.add(pageElement);
      }
    }

    return visibleElements;
  }

  public void setElements(List<PageElement> elements) {
    // Elements are appended to the existing list rather than replacing it.
    this.elements.addAll(elements);
  }

  /* (non-Javadoc)
   * @see norvora.util.internal.ieg.impl.PageContainerExecution#getLoopIndex()
   */
  @Override
  public Integer getLoopIndex() {
    return loopIndex;
  }

  /* (non-Javadoc)
   * @see norvora.util.internal.ieg.impl.PageContainerExecution#setLoopIndex(java.lang.Integer)
   */
  @Override
  public void setLoopIndex(Integer index) {
    loopIndex = index;
  }

  /* (non-Javadoc)
   * @see norvora.util.internal.ieg.impl.PageContainerExecution#getNextPage(norvora.util.internal.ieg.impl.PageContainerExecution)
   */
  @Override
  public PageContainerExecution getNextPage(PageContainerExecution lastChild)
      throws AppException, InformationalException {

    // Postconditions are checked before any navigation work, so a failing postcondition stops the
    // move to another page.
    evaluatePostConditions();

    int nextChildIndex = 0;

    PageContainerExecution nextPage = null;

    // Check for next loops else move on to children.
    if (lastChild != null) {
      // A further loop instance of the last child takes priority over moving on to the next
      // sibling. If that instance has no evaluated page, navigation continues from it.
      nextPage = lastChild.getNextLoopPage();

      if (nextPage != null) {
        if (nextPage.getEvaluatedQuestionPage() != null) {
          return nextPage;
        }
        return getNextPage(nextPage);
      }
      // Siblings are located by execution ID, so repeated loop instances that share a page ID stay
      // distinct.
      nextChildIndex = IEGUtil.getIndexOfExecutionContainerInPageList(
        lastChild.getExecutionID(), children) + 1;
    }

    int numChildren = children.size();

    if (nextChildIndex < numChildren) {
      for (int x = nextChildIndex; x < numChildren; x++) {
        if (isHolderPage() && x == 0) {
          PageContainerExecution child = evaluatedQuestionPage.getNextPage(null);
          if (child == null) {
            child = getNextChildPage(evaluatedQuestionPage);
          }
        }

        PageContainerExecution child = children.get(x);
        if (child != null
          && child.isVisible()
          && child.getEvaluatedQuestionPage() != null) {
          return child;
        }
      }
    }

    // When no existing child qualifies, further defined children are created. If there are none,
    // control passes back to the root with this page as its last child.
    nextPage = getNextChildPage(lastChild);

    if (nextPage != null) {
      return nextPage;
    }

    return root.getNextPage(this);
  }

  /**
   * This method is used to evaluate the loop size expression for this QuestionPage.
   * If the pre-condition is true then this method is executed.
   *
   * @param iteration
   * @return
   * @throws AppException
   * @throws InformationalException
   */
  boolean loopEvaluate(int iteration) throws AppException,
      InformationalException {
    // create loop evaluator based on the loop size expression
    if (loopEvaluator == null) {
      // The evaluator is created on first use and then kept. A change to loopSizeExpression after
      // that is not picked up.
      loopEvaluator = LoopEvaluatorFactory.getLoopEvaluator(loopSizeExpression,
        scriptExecutionObject);
    }
    return loopEvaluator.evaluateLoopSize(iteration,
      scriptExecutionObject.getRulesParameters());
  }

  /* (non-Javadoc)
   * @see norvora.util.internal.ieg.impl.PageContainerExecution#getNextLoopPage()
   */
  @Override
  public PageContainerExecution getNextLoopPage() throws AppException,
      InformationalException {
    if (displayLoopedSiblings(childLoopIndex + 1)) {

      boolean nextLoopEvaluated = false;

      // Answers tagged with the next loop index are registered before the loop size is evaluated
      // for that index, so the loop expression sees them.
      registerAnswers(childLoopIndex + 1);

      nextLoopEvaluated = loopEvaluate(childLoopIndex + 1);

      List<PageContainerExecution> rootChildren = root.getChildren();

      // An existing next loop instance is reused only if it sits directly after this page in the
      // root's children, with the same ID and childLoopIndex + 1.
      int pageRootIndex = getNextLoopPageIndex(rootChildren);
      if (nextLoopEvaluated) {
        // add the next loop into the execution list
        QuestionPage questionPage;
        if (pageRootIndex != -1) {
          questionPage = (QuestionPage) rootChildren.get(pageRootIndex);
        } else {
          QuestionPageMetaData qpmd = new QuestionPageMetaData();
          qpmd.setId(this.id);
          qpmd.setScriptId(this.getScriptID());
          qpmd.setName(this.name);
          qpmd.setLegislationLink(legislationLink);
          qpmd.setPolicyLink(policyLink);
          qpmd.setNotes(notes);
          qpmd.setLoopSizeExpression(loopSizeExpression);
          qpmd.setLocale(this.locale);

          // The new instance keeps the page loop index and takes the next child loop index. It is
          // inserted right after this page. For example, a page at position 3 with childLoopIndex
          // 0 gets a sibling with childLoopIndex 1 at position 4. The description is not passed
          // on; the constructor looks it up from the question group cache.
          questionPage = QuestionPageFactory.getQuestionPage(
            scriptExecutionObject, loopIndex, qpmd);

          questionPage.childLoopIndex = childLoopIndex + 1;
          questionPage.root = root;

          rootChildren.add(
            IEGUtil.getIndexOfExecutionContainerInPageList(executionID,
              rootChildren) + 1, questionPage);
        }
        return questionPage;
      }

      // When the loop does not continue, isVisible is called on the following instance for its
      // side effect of updating displayResultPage.
      if (pageRootIndex != -1) {

        PageContainerExecution questionPage = rootChildren.get(pageRootIndex);

        while (questionPage.getID().equals(this.getID())) {
          questionPage.isVisible();
          if (++pageRootIndex >= rootChildren.size()) {
            break;
          }
          questionPage = rootChildren.get(pageRootIndex);
        }
      }

    }
    return null;
  }

  /* (non-Javadoc)
   * @see norvora.util.internal.ieg.impl.PageContainerExecution#getTopLevelPage()
   */
  @Override
  public PageContainerExecution getTopLevelPage() {

    // The walk climbs until the parent is the script. A page without a root counts as the
    // top-level page.
    if (root != null && !(root instanceof IEGScript)) {
      return root.getTopLevelPage();
    }
    return this;
  }

  /* (non-Javadoc)
   * @see norvora.util.internal.ieg.impl.PageContainerExecution#getChildren()
   */
  @Override
  public List<PageContainerExecution> getChildren() {
    return children;
  }

  /* (non-Javadoc)
   * @see norvora.util.internal.ieg.impl.PageContainerExecution#getQuestionPageChildren()
   */
  @Override
  public List<QuestionPage> getQuestionPageChildren() throws AppException,
      InformationalException {
    List<QuestionPage> questionPageList = new ArrayList<QuestionPage>();

    for (PageContainerExecution pageContainerExecution : children) {
      // isVisible is evaluated for every child before the type check, so each child's visibility
      // state is refreshed.
      if (pageContainerExecution.isVisible()
        && pageContainerExecution instanceof QuestionPage) {
        questionPageList.add((QuestionPage) pageContainerExecution);
      }
    }

    return questionPageList;
  }

  /* (non-Javadoc)
   * @see norvora.util.internal.ieg.impl.PageContainerExecution#getAllPages()
   */
  @Override
  public List<QuestionPage> getAllPages() throws AppException,
      InformationalException {
    List<QuestionPage> questionPageChildren = new ArrayList<QuestionPage>();

    for (PageContainerExecution child : children) {
      if (child instanceof QuestionPage) {
        questionPageChildren.add((QuestionPage) child);
      }
      // Each child is followed by all of its descendants, giving a depth-first order.
      questionPageChildren.addAll(child.getAllPages());
    }
    return questionPageChildren;
  }

  /* Binding accessor for the children; always returns null.
   */
  @Override
  public ArrayList<PageContainerExecution> getChildrenForBinding() {
    return null;
  }

  /**
   * Returns a list of previous pages.
   */
  public List<PreviousPageInfo> getPreviousPages() {
    return previousPages;
  }

  /* (non-Javadoc)
   * @see norvora.util.internal.ieg.impl.PageContainerExecution#setPreviousPages(java.util.List)
   */
  @Override
  public void setPreviousPages(List<PreviousPageInfo> pages) {
    // The given list is stored as is, so later changes the caller makes to it are visible here.
    previousPages = pages;
  }

  /* (non-Javadoc)
   * @see norvora.util.internal.ieg.impl.PageContainerExecution#getUnansweredQuestions()
   */
  @Override
  public List<Question> getUnansweredQuestions() {

    List<Question> unansweredQuestions = new ArrayList<Question>();

    Question question = null;
    // Unlike getQuestions, this includes questions that are not visible.
    for (PageElement element : elements) {
      if (element instanceof Question) {
        question = (Question) element;
        if (question.getAnswer().isUnanswered()) {
          unansweredQuestions.add(question);
        }
      }
    }
    return unansweredQuestions;
  }

  /**
   * Returns the details of the unanswered questions.
   */
  public List<UnansweredQuestionInfo> getUnansweredQuestionDetails() {
    return unansweredQuestionDetails;
  }

  /* (non-Javadoc)
   * @see norvora.util.internal.ieg.impl.PageContainerExecution#setUnansweredQuestionDetails(java.util.List)
   */
  @Override
  public void setUnansweredQuestionDetails(List<UnansweredQuestionInfo> questions) {
    this.unansweredQuestionDetails = questions;
  }

  public boolean isList() {
    return isList;
  }

  public void setList(boolean isList) {
    this.isList = isList;
  }

  public String getLegislationLink() {
    return legislationLink;
  }

  public void setLegislationLink(String legislationLink) {
    this.legislationLink = legislationLink;
  }

  public String getPolicyLink() {
    return policyLink;
  }

  public void setPolicyLink(String policyLink) {
    this.policyLink = policyLink;
  }

  public String getNotes() {
    return notes;
  }

  public void setNotes(String notes) {
    this.notes = notes;
  }

  public void setScriptNotes(String notes) {
    this.scriptNotes = notes;
  }

  public String getScriptNotes() {
    return scriptNotes;
  }

  public void addChild(PageContainerExecution pageContainerExecution) {
    children.add(pageContainerExecution);
  }

  /**
   * Returns the next page index based on the current page root index.
   *
   * @param list
   * The original page list.
   * @return The next page index.
   */
  private int getNextLoopPageIndex(List<PageContainerExecution> list) {

    int index = IEGUtil.getIndexOfExecutionContainerInPageList(executionID, list);

    // Only the entry directly after this page is checked. Instances further along the list are not
    // found.
    if (list.size() > (index + 1)) {
      PageContainerExecution pageContainerExecution = list.get(index + 1);
      if (pageContainerExecution instanceof QuestionPage
        && ((QuestionPage) pageContainerExecution).id.equals(this.id)
        && ((QuestionPage) pageContainerExecution).childLoopIndex == childLoopIndex + 1) {
        return index + 1;
      }
    }
    return -1;
  }

  /* (non-Javadoc)
   * @see norvora.util.internal.ieg.impl.PageContainerExecution#getRoot()
   */
  @Override
  public PageContainerExecution getRoot() {
    return root;
  }

  public void setRoot(PageContainerExecution root) {
    this.root = root;
  }

  /**
   * Returns the Script at the root of the execution tree.
   *
   * @return The IEGScript instance
   */
  public IEGScript getParentScript() {

    PageContainerExecution pageContainerExecution = root;

    while (true) {

      // Every chain of roots must end at an IEGScript for this loop to return.
      if (pageContainerExecution instanceof IEGScript) {
        return (IEGScript) pageContainerExecution;
      }
      pageContainerExecution = pageContainerExecution.getRoot();
    }
  }

  /**
   * Register the questions type of this question page. This is called at the
   * time of page creation and resets on navigation. This method also gets called
   * after the question screen has been displayed but before answer has been
   * submitted. This is to make sure the question text substitutions are kept up
   * to date.
   *
   * @throws InformationalException
   */
  public void registerQuestionTypesForPage() throws AppException,
      InformationalException {
    QuestionGroupCache questionGroupCache = QuestionGroupCache.getInstance();

    QuestionGroup questionGroup = questionGroupCache.getQuestionGroup(id);

    String questionGrpKey = questionGroup.getID() + ".";
    // get data from context
    IEGContext context = scriptExecutionObject.getRulesParameters();
    QuestionDefinition questionDefinition = null;

    Iterator<QuestionDefinition> questionIter = questionGroup.getQuestions().iterator();
    while (questionIter.hasNext()) {
      questionDefinition = questionIter.next();
      // A placeholder is stored only when the key is absent, so an answer already registered under
      // the same key is never overwritten by an empty item.
      if (context.getData().get(
        questionGrpKey + questionDefinition.getID()) == null) {
        ItemBase dataItem = DataItemUtil.getValueAsObject(
          questionDefinition.getExpectedAnswerType(), null, questionGrpKey
            + questionDefinition.getID());
        context.getData().put(questionGrpKey + questionDefinition.getID(),
          dataItem);
      }
    }

  }

  /**
   * Method to set the child loop index.
   *
   * @param childLoopIndex Loop index
   */
  public void setChildLoopIndex(Integer childLoopIndex) {
    this.childLoopIndex = childLoopIndex;
  }

  /**
   * Method to get the child loop index.
   *
   * @return Child loop index
   */
  @Override
  public Integer getChildLoopIndex() {
    return childLoopIndex;
  }

  /* (non-Javadoc)
   * @see norvora.util.internal.ieg.impl.PageContainerExecution#getID()
   */
  @Override
  public String getID() {
    return id;
  }

  /* (non-Javadoc)
   * @see norvora.util.internal.ieg.impl.PageContainerExecution#setID(java.lang.String)
   */
  @Override
  public void setID(String id) {
    this.id = id;
  }

  /* (non-Javadoc)
   * @see norvora.util.internal.ieg.impl.PageContainerExecution#getExecutionID()
   */
  @Override
  public long getExecutionID() {
    return executionID;
  }

  /* (non-Javadoc)
   * @see norvora.util.internal.ieg.impl.PageContainerExecution#setExecutionID(java.lang.Long)
   */
  @Override
  public void setExecutionID(Long executionId) {
    this.executionID = executionId;
  }

  /**
   * Sets the execution ID to a unique ID
   *
   * @throws AppException
   */
  public void setExecutionID() throws AppException {
    // Replaces any earlier execution ID. Siblings are located by this value.
    this.executionID = UniqueID.nextUniqueID();
  }

  public void setScriptID(String scriptID) {
    this.scriptID = scriptID;
  }

  public String getScriptID() {
    return scriptID;
  }

  /* (non-Javadoc)
   * @see norvora.util.internal.ieg.impl.PageContainerExecution#getLoopSizeExpression()
   */
  @Override
  public String getLoopSizeExpression() {
    return loopSizeExpression;
  }

  /* (non-Javadoc)
   * @see norvora.util.internal.ieg.impl.PageContainerExecution#isHolderPage()
   */
  @Override
  public boolean isHolderPage() {
    // A plain question page is never a holder page. Subclasses may return true.
    return false;
  }

  /**
   * Template method for subclasses to avoid displaying multiple looped pages.
   *
   * @return The subclasses determination.
   */
  boolean displayLoopedSiblings(int nextChildLoopIndex) {

    // Always true here, so every looped sibling is considered.
    return true;
  }

  /**
   * Returns query results for this page after it is answered.
   *
   * @return list of query result objects
   * @throws InformationalException
   * @throws AppException
   */
  @Override
  public List<QuestionPageResult> getResultPages()
      throws InformationalException, AppException {

    List<QuestionPageResult> questionPageResults = new ArrayList<QuestionPageResult>();

    // Results require both a visible page and an answered submission.
    if (displayResult() && isAnswered) {
      questionPageResults.add(new QuestionPageResult(this));
    }
    return questionPageResults;
  }

  /**
   * Returns a boolean indicating if query results should be returned for this page
   *
   * @return Boolean indicating whether query results are returned
   */
  @Override
  public boolean displayResult() {
    return displayResultPage;
  }

  /**
   * Returns page messages as a list of strings.
   *
   * @return Page information message strings
   */
  @Override
  public List<String> getPageMessages() throws AppException,
      InformationalException {

    // With no messages, a new empty list is returned rather than an empty informational string.
    if (pageMessages.isEmpty()) {
      return new ArrayList<String>();
    }

    InformationalManager infoManager = new InformationalManager();

    for (AppException appEx : pageMessages) {
      infoManager.addInformationalMsg(appEx, "",
        InformationalElement.InformationalType.kWarning);
    }

    // Arrays.asList returns a fixed-size list, so callers cannot add to or remove from the result.
    return Arrays.asList(infoManager.obtainInformationalAsString());

  }

  /**
   * Check whether an unsolicited answer has been submitted. If so, record it as
   * an information message.
   *
   * @param question
   * @param answer
   */
  protected void checkAnswer(Question question, Answer answer) {

    // if the question is set to record unanswered and the answer has just been
    // set to unanswered, but isn't empty, log a message (except if unanswered,
    // and the previous answer was unanswered)
    // Getting the previous answer rather than tracking it
    // within the question might lose
    // some info, but an extra bit of complexity or bloat to the question would
    // not be worth it.
    // Hence comparing to the expected 'unanswered' rather than leaving the
    // previous answer alone.
    if (question.getRecordUnanswered() && answer.isUnanswered()
      && !answer.isEmpty()) {
      // A message is added only when the previous answer was answered or differs from the new one.
      // Resubmitting the same unanswered answer adds nothing.
      Answer previousAnswer = question.getAnswer();

      if (!previousAnswer.isUnanswered() || !previousAnswer.equals(answer)) {

        pageMessages.add(new AppException(
          IEG.ID_ANSWER_SUPPLIED_AND_UNANSWERED_CHECKED));

      }
    }
  }

}
