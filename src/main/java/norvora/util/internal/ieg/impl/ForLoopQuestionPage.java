package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.dataaccess.impl.IEGScriptCache;
import norvora.util.internal.ieg.dataaccess.impl.QuestionGroupCache;
import norvora.util.internal.ieg.impl.definition.IEGScriptDefinition;
import norvora.util.internal.ieg.impl.definition.PostconditionExpression;
import norvora.util.internal.ieg.impl.definition.QuestionPageDefinition;
import norvora.util.internal.ieg.impl.utility.TextUtil;
import norvora.util.rules.ItemBase;
import norvora.util.rules.RulesParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * Question page detailing for loop functionality.
 */
public class ForLoopQuestionPage extends QuestionPage {

  /**
   * serialVersionUID.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Loop size applied by the last evaluate call. It starts at 0, so the first evaluate treats
   * every iteration as new. Postcondition checks iterate only up to this value.
   */
  private int currentLoopSize;

  /**
   * flag to indicate whether this question page is of type "holder page" or of
   * type "loop nested page".
   */
  private boolean holderPage;

  /**
   * default constructor.
   */
  public ForLoopQuestionPage() {
    // Do nothing.
  }

  /**
   * Create a new question page execution object.
   * 
   * @param scriptExecutionObject
   *          IEGScriptExecution
   * @param loopIndex
   *          Integer
   * @param questionPageMetaData
   *          QuestionPageMetaData
   * @throws AppException
   *           if application specific error occur
   * @throws InformationalException
   *           if informational messages need to be given to the user
   */
  public ForLoopQuestionPage(IEGScriptExecution scriptExecutionObject,
      Integer loopIndex, QuestionPageMetaData questionPageMetaData)
      throws AppException, InformationalException {

    super(scriptExecutionObject, loopIndex, questionPageMetaData);
  }

  @Override
  protected void evaluate() throws AppException, InformationalException {

    // The previous size must be captured before it is overwritten, because the difference between
    // the old and new sizes decides which element groups to show, add or hide.
    int oldLoopSize = currentLoopSize;
    int forLoopSize = getForLoopSize();

    currentLoopSize = forLoopSize;

    int definedElementsSize;
    int i;
    int k, noToHide;

    // Only the page at loop index zero holds the elements.
    if (childLoopIndex == 0) {
      // Toggle visibility for each group of question group element on the page
      // based on the for loop value and current loop number.
      QuestionGroup group = QuestionGroupCache.getInstance()
          .getQuestionGroup(id);
      List<Object> definedElements = group.getQuestionGroupChildren();
      definedElementsSize = definedElements.size();
      // When the loop grows, each new iteration's group occupies elements i * definedElementsSize
      // up to (i + 1) * definedElementsSize - 1. For example, with 3 elements per group, iteration
      // 2 uses elements 6 to 8. A group built earlier and later hidden is shown again, and a group
      // never built is added.
      if (oldLoopSize < forLoopSize) {
        for (i = oldLoopSize; i < forLoopSize; i++) {
          // Elements available.
          if (elements.size() > (i * definedElementsSize)) {
            for (k = i
                * definedElementsSize; k < (i + 1) * definedElementsSize; k++) {
              elements.get(k).setVisible(true);
            }
            // Elements unavailable. Need adding.
          } else {
            addElementsToPage(definedElements, i);
          }
        }
      } else {
        // When the loop shrinks, the trailing groups are hidden, not removed, so their elements
        // and answers remain and can be shown again if the size grows. For example, going from 4
        // to 2 iterations with 3 elements per group hides the 6 elements of iterations 2 and 3.
        // Equal sizes hide nothing.
        noToHide = (oldLoopSize - forLoopSize) * definedElementsSize;
        for (i = 0; i < noToHide; i++) {
          elements.get(forLoopSize * definedElementsSize + i).setVisible(false);
        }
      }
    }
  }

  private void refreshEvaluatedQuestionPage()
      throws AppException, InformationalException {

    int definedElementsSize;
    int i;
    int k;

    // Refresh the text of any element which may change dynamically. All
    // elements up to the maxLoopSize are refreshed, not just those that have
    // been toggled.
    QuestionGroup group = QuestionGroupCache.getInstance()
        .getQuestionGroup(id);
    List<Object> definedElements = group.getQuestionGroupChildren();
    definedElementsSize = definedElements.size();
    // Counts every iteration ever built, hidden ones included, so hidden groups keep their text
    // current too. This assumes elements.size() is a whole multiple of the group size. A group
    // with no children makes this division throw ArithmeticException.
    int maxLoopSize = elements.size() / definedElementsSize;
    int f;
    for (i = 0; i < maxLoopSize; i++) {
      for (k = i
          * definedElementsSize; k < (i + 1) * definedElementsSize; k++) {
        // Position of the element within its own group, used to find its definition. For example,
        // with 3 per group, k = 7 in iteration 2 gives f = 1.
        f = (k - (i * definedElementsSize));
        elements.get(k).refreshTexts(definedElements.get(f), locale);
      }
    }
  }

  @Override
  public PageContainerExecution getNextPage(PageContainerExecution lastChild)
      throws AppException, InformationalException {
    PageContainerExecution pageContainerExecution = null;
    // A holder page with no previous child first descends into the children of
    // evaluatedQuestionPage. If there are none, navigation continues with the siblings that follow
    // evaluatedQuestionPage.
    if (isHolderPage() && lastChild == null) {
      pageContainerExecution = evaluatedQuestionPage.getNextPage(null);
      if (pageContainerExecution == null) {
        pageContainerExecution = super.getNextPage(evaluatedQuestionPage);
      }
    } else {
      pageContainerExecution = super.getNextPage(lastChild);
    }
    return pageContainerExecution;
  }

  @Override
  protected void registerAnswers(int loopIndex)
      throws AppException, InformationalException {

    // Register the answer in the data collection.
    ForLoopQuestionPage forLoopQuestionPage = null;

    final IEGContext context = scriptExecutionObject.getRulesParameters();

    // If the childLoopIndex is zero(that is , evaluatedQuestionPage)
    // there is no need to find it again.
    if (childLoopIndex != 0) {

      // Find the evaluatedQuestionPage in the list of children of the rootpage.
      List<PageContainerExecution> rootChildren = root.getChildren();
      // Only the sibling with the same ID and child loop index 0 holds the elements for every
      // iteration, so the answers must be read from that page.
      for (PageContainerExecution child : rootChildren) {
        if (child instanceof ForLoopQuestionPage) {
          if (child.getID().equals(this.getID())) {
            if (((ForLoopQuestionPage) child).getChildLoopIndex()
                .intValue() == 0) {
              // Found it , so break.
              forLoopQuestionPage = (ForLoopQuestionPage) child;
              break;
            }
          }
        }
      }
    } else {
      forLoopQuestionPage = this;
    }

    // If no such sibling is found, no answers are registered.
    if (forLoopQuestionPage != null) {
      Question question;
      Answer answer;
      String key;
      ItemBase dataItem;
      for (PageElement element : forLoopQuestionPage.getQuestionPage()
          .getElements()) {
        if (element instanceof Question) {
          question = (Question) element;
          if (question.getLoopIndex() == loopIndex) {
            answer = question.getAnswer();
            // The key carries no loop index, so each iteration writes to the same keys and
            // overwrites the previous iteration. For a question with several answer items, each
            // put replaces the last one, so the final item is the one that remains.
            key = this.id + "." + question.getQuestionID();
            // A question may hold more than one answer item per index.
            for (AnswerItem currentAnswerItem : answer.getAnswerItems()) {
              dataItem = DataItemUtil.getValueAsObject(
                  question.getExpectedAnswerType(),
                  currentAnswerItem.getItemValue().getValue(), key);
              context.getData().put(key, dataItem);
            }
          }
        }
      }
    }

  }

  @Override
  public QuestionPage getQuestionPage()
      throws AppException, InformationalException {
    // Texts are refreshed before evaluate, so only elements that already exist are refreshed here.
    // Elements that evaluate adds are not touched by this refresh.
    if (childLoopIndex == 0) {
      refreshEvaluatedQuestionPage();

      evaluate();

      return this;
    } else {
      // Any page with a non-zero index becomes a holder and renders its next child page instead of
      // itself.
      holderPage = true;

      PageContainerExecution pageContainerExecution = getNextChildPage(this);

      if (pageContainerExecution != null) {
        return pageContainerExecution.getQuestionPage();
      } else {
        // returning null means script has no children for this screen
        return null;
      }
    }
  }

  /**
   * Get the number of nested children requested.
   * 
   * @return forLoopSize, The number of times the question group associated with
   *         the child question page should be repeated on a page.
   * @throws InformationalException
   *           informational exception block for the page
   * @throws AppException
   *           exception for the page
   */
  private int getForLoopSize() throws AppException, InformationalException {
    // A blank or empty expression means one iteration. A non-blank expression is parsed again on
    // every call.
    if (loopSizeExpression.trim().length() > 0) {

      LoopSizeExpression loopSize = new LoopSizeExpression(loopSizeExpression);
      return loopSize
          .getForLoopValue(scriptExecutionObject.getRulesParameters());
    }
    return 1;
  }

  /**
   * Flag to determine if the current page is of type <i>holder page</i> or not.
   * 
   * @return true, if the question page is of type <i>holder page</i>, false
   *         otherwise.
   */
  @Override
  public boolean isHolderPage() {
    return holderPage;
  }

  @Override
  boolean displayLoopedSiblings(int nextChildLoopIndex) {
    // Looped siblings are shown for the first iteration, or when this page has nested children.
    return ((nextChildLoopIndex == 0) || (!children.isEmpty())) ? true : false;
  }

  @Override
  public boolean displayResult() {
    // A holder page never shows a result page, whatever displayResultPage holds.
    return (!isHolderPage() && displayResultPage) ? true : false;
  }

  /**
   * Get the postcondition messages. If the postcondition does not to evaluate
   * properly a message is returned and displayed.
   *
   * @return a list of messages
   * @throws AppException
   *           error
   * @throws InformationalException
   *           error
   */
  @Override
  public List<String> getPostconditionMessages()
      throws AppException, InformationalException {
    List<String> messages = new ArrayList<String>();

    IEGScriptDefinition script = IEGScriptCache.getInstance()
        .getScript(scriptID);
    QuestionPageDefinition questionPage = (QuestionPageDefinition) script
        .getNestedChildByElementId(
            this.id);
    List<PostconditionExpression> postconditionList = questionPage
        .getPostconditionExpressions();

    RulesParameters dtls = scriptExecutionObject.getRulesParameters();

    // Each iteration's answers are registered in turn under the shared keys, so every
    // postcondition sees that iteration's values. Message text is substituted with the same loop
    // index.
    for (int loopIndex = 0; loopIndex < currentLoopSize; loopIndex++) {
      registerAnswers(loopIndex);

      if (postconditionList != null) {
        for (PostconditionExpression postconditionObj : postconditionList) {
          if (!postconditionObj.getResult(dtls)) {
            messages.add(TextUtil.getSubstitutedText(scriptExecutionObject,
                postconditionObj.getMessageByLocale(locale), loopIndex));
          }
        }

      }
    }

    // Re-register the answers for the current loop index.
    registerAnswers(childLoopIndex);

    return messages;
  }

}
