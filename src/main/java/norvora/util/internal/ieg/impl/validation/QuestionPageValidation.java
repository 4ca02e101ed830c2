package norvora.util.internal.ieg.impl.validation;

import antlr.collections.AST;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.dataaccess.impl.IEGScriptCache;
import norvora.util.internal.ieg.dataaccess.impl.QuestionGroupCache;
import norvora.util.internal.ieg.impl.DataItemUtil;
import norvora.util.internal.ieg.impl.IEGContext;
import norvora.util.internal.ieg.impl.IEGNodeTypes;
import norvora.util.internal.ieg.impl.QuestionGroup;
import norvora.util.internal.ieg.impl.definition.IEGScriptDefinition;
import norvora.util.internal.ieg.impl.definition.MultiLanguageTextList;
import norvora.util.internal.ieg.impl.definition.PageContainer;
import norvora.util.internal.ieg.impl.definition.PostconditionExpression;
import norvora.util.internal.ieg.impl.definition.QuestionDefinition;
import norvora.util.internal.ieg.impl.definition.QuestionPageDefinition;
import norvora.util.internal.ieg.impl.definition.Text;
import norvora.util.internal.ieg.impl.utility.TextUtil;
import norvora.util.message.IEG;
import norvora.util.rules.ItemBase;
import norvora.util.rules.ItemGroup;
import norvora.util.rules.RDOPoolFactory;
import norvora.util.rules.RULES;
import norvora.util.rules.functor.Adaptor;
import norvora.util.rules.grammar.Main;
import norvora.util.rules.grammar.RulesASTTraverser;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Validation class that validates QuestionPageDefinitions.
 *
 *
 */
public class QuestionPageValidation extends Validatable
  implements IEGNodeTypes {

  /**
   * List containing the QuestionPageDefinitions.
   */
  private final List<PageContainer> questionPageDefinitions;

  /**
   * IEGContext object.
   */
  private final IEGContext context;

  /**
   * Pool factory.
   */
  private final RDOPoolFactory poolFactory = RDOPoolFactory.getRDOPoolFactory();

  /**
   * The hashtable to hold all the questionGroup and corresponding datItems
   * which get initialized the user enters the ide.
   */
  private Hashtable<String, List<String>> questionGroupRDOList;

  /**
   * Constructs a new QuestionPageValidation instance with the given List of QuestionPageDefinitions.
   *
   * @param questionPageDefinitions Class which will be validated.
   */
  public QuestionPageValidation(final Object questionPageDefinitions) {

    // The context lives as long as this instance and is not cleared between validate calls. The
    // group item map is rebuilt on each call.
    this.questionPageDefinitions = (List<PageContainer>) questionPageDefinitions;
    this.context = new IEGContext();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void validate() {

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void validate(final String scriptId) {

    IEGScriptDefinition script = null;
    QuestionPageDefinition questionPageDefinition = null;
    // "Globals" is registered ahead of the script's own RDOs, and only when the script declares at
    // least one.
    String globalRdoName = "Globals";
    this.questionGroupRDOList = new Hashtable<String, List<String>>();

    // Any exception from the cache or a page ends processing of the remaining pages. It is
    // recorded once as type 2 against the script.
    try {
      // Obtain the IEG Script definition for the given script ID
      script = IEGScriptCache.getInstance().getScript(scriptId);

      Iterator<String> rdoIter = script.getRDOs().iterator();

      if (script.getRDOs().size() > 0) {
        registerRDOs(globalRdoName);
      }

      // RDOs are registered before pages so their items are in the context when expressions are
      // evaluated.
      while (rdoIter.hasNext()) {
        registerRDOs(rdoIter.next());
      }

      // Process the Question Page Definitions
      for (PageContainer pageContainer : this.questionPageDefinitions) {
        // Pages top level are Question Pages
        if (pageContainer instanceof QuestionPageDefinition) {
          questionPageDefinition = (QuestionPageDefinition) pageContainer;

          // If the page is correctly defined and populated then extract the
          // author defined IDs and validate them against the script
          extractPageIDs(questionPageDefinition, script, null);
          validatePageToContainGroup(
            questionPageDefinition,
            script.getElementID());
        }
      }
    } catch (Exception e) {
      // List the QuestionPage validation issues: ideally there should be none.
      getValidationDetails().add(new ValidationNotification(
        (byte) 2,
        scriptId,
        null,
        e));
    }
  }

  /**
  * Registers the RDOs and populates the data in the question group datItems
  * hashtable.
  *
  *
  * @param rdoName the rdo which has to be added
  * @throws norvora.util.exception.AppException
  */
  private void registerRDOs(final String rdoName) throws AppException {

    // Register all the RDOs that are used, and create a reference to the RDO
    // for each question group
    ItemGroup rdoObject = (ItemGroup) poolFactory.makeObject(rdoName);

    // An RDO name that produces no object is skipped without a notification.
    if (rdoObject != null) {
      // Add the RDO to the context
      this.context.addRDO(rdoObject, false);

      // Get all of the data items that can be used with this RDO
      Iterator<ItemBase> items = rdoObject.getItemsAvailable().iterator();
      ItemBase item = null;
      Map<String, ItemBase> rulesParametersData = this.context.getData();
      List<String> dataItemNames = new ArrayList<String>();

      // Add these, RDO qualified, to the context name space
      while (items.hasNext()) {
        item = items.next();
        // Add the isItemAvailable ItemBase
        rulesParametersData.put(item.getQualifiedName(), item);
        dataItemNames.add(item.getName());
      }

      // Registering the same RDO name again replaces its item list.
      this.questionGroupRDOList.put(rdoName, dataItemNames);
    }
  }

  /**
   *
   * Validates whether the Page contains a reference to a Question Group
   *
   * @param questionPageDef The page
   * @param questionScriptID The script ID
   * @throws AppException
   * @throws InformationalException
   */
  private void validatePageToContainGroup(
    final QuestionPageDefinition questionPageDef,
    final String questionScriptID) throws AppException,
    InformationalException {


    // A blank or whitespace-only element ID means the page references no group. This is reported
    // as type 2, with the script ID as the parent.
    if ("".equals(questionPageDef.getElementID().trim())) {
      Exception e = new AppException(IEG.ID_SCRIPT_PAGE_VALIDATION_ERROR).arg(
        questionPageDef.getName(TextUtil.getDefaultLocale()));

      addValidationDetails(new ValidationNotification(
        (byte) 2,
        questionPageDef.getID().toString(),
        questionScriptID,
        e));
    }else {

      QuestionGroup qg = null;
      Validatable validatable = null;
  
      qg = questionPageDef.getQuestionGroup();
  
      // Ask the QuestionValidation service to validate the question group
      validatable = IEGValidationFactory.getInstance().getValidatable(qg);
      validatable.validate(questionScriptID);
      // Add the results to the error collection.
      this.getValidationDetails().addAll(validatable.getValidationDetails());

    }


    // Child pages are checked whether or not this page referenced a group.
    for (PageContainer child : questionPageDef.getChildren()) {
      if (child instanceof QuestionPageDefinition) {
        validatePageToContainGroup((QuestionPageDefinition) child, questionScriptID);
      }
    }
  }

  /**
   * Extracts the author defined elements from the Question Page
   *
   * @param questionPageDef The page to extract the elements from.
   * @param script The parent script.
   * @param locale The locale to check against
   * @throws AppException When an issue occurs
   * @throws InformationalException When an issue occurs
   */
  private void extractPageIDs(final QuestionPageDefinition questionPageDef,
    final IEGScriptDefinition script, final String locale)
    throws AppException, InformationalException {

    StringBuffer fullText = new StringBuffer();
    Iterator<PageContainer> childPages;
    Iterator<QuestionDefinition> questions;
    Iterator<PostconditionExpression> postConditions;
    QuestionDefinition currentQuestion;
    PostconditionExpression postCondition;
    ItemBase dataItem;
    Object pageContainer;

    // Extract the IDs from the Loop size expression
    String loopSize = questionPageDef.getLoopSizeExpression();

    // Null or blank loop sizes are skipped. Syntax is checked before IDs, and a syntax failure
    // (type 6) skips the ID check.
    if (loopSize != null && !loopSize.trim().equals("")) {
      // First check that the expression has valid syntax
      try {
        TextUtil.parseExpression(loopSize, false);
        populateValidationDetailsList(
          ValidationUtil.checkID(
            script,
            questionPageDef.getElementID(),
            loopSize,
            false,
            this.questionGroupRDOList),
          (byte) 2,
          questionPageDef.getID().toString(),
          "");
      } catch (AppException e) {
        // If the syntax is bad add it to the validation list
        addValidationDetails(new ValidationNotification(
          (byte) 6,
          questionPageDef.getElementID(),
          "",
          e));
      }
    }

    // Extract the IDs from the Group precondition expression
    String preCondition = questionPageDef.getPrecondition();

    if (preCondition != null) {
      // First check that the expression has valid syntax
      validatePreconditionExpression(
        preCondition,
        questionPageDef.getID().toString());
    }

    // StringBuffer.append with a null String appends the text "null". A page without a
    // precondition is therefore still passed through checkID as "null".
    fullText.append(preCondition);
    populateValidationDetailsList(
      ValidationUtil.checkID(
        script,
        questionPageDef.getElementID(),
        fullText.toString(),
        false,
        this.questionGroupRDOList),
      (byte) 2,
      questionPageDef.getID().toString(),
      "");
    // The buffer is reused for every check, so it must be emptied before each new text.
    fullText.delete(0, fullText.length());

    String groupID = questionPageDef.getElementID();
    QuestionGroup questionGroup = null;

    // With a blank group ID no group is loaded, and the question block below is skipped.
    if (groupID != null && groupID.trim().length() > 0) {

      questionGroup = QuestionGroupCache.getInstance().getQuestionGroup(
        groupID);

      // Extract the IDs from the question group name
      fullText.append(getTranslations(questionGroup.getDescriptions(), locale));
      populateValidationDetailsList(
        ValidationUtil.checkID(
          script,
          questionPageDef.getElementID(),
          fullText.toString(),
          true,
          this.questionGroupRDOList),
        (byte) 3,
        questionGroup.getID(),
        questionPageDef.getElementID());
    }

    if (questionGroup != null && groupID.trim().length() > 0) {
      questions = questionGroup.getQuestions().iterator();
      currentQuestion = null;
      List<String> questionIDs = new ArrayList<String>();
      // Key prefix for question items; for example, group "G1" and question "Q2" give "G1.Q2".
      String questionGrpKey = questionPageDef.getElementID() + ".";

      while (questions.hasNext()) {
        currentQuestion = questions.next();

        questionIDs.add(currentQuestion.getID());

        // Extract elements from the help, script and question texts of the
        // question
        fullText.delete(0, fullText.length());

        // Append all of the tree sub features
        fullText.append(
          getTranslations(currentQuestion.getHelpTexts(), locale)).append(
          " ").append(
            getTranslations(currentQuestion.getScriptTexts(), locale).append(
              " ").append(getTranslations(currentQuestion.getQuestions(), locale)).append(
                " ").append(currentQuestion.getDefaultAnswerExpression()));

        // Check if any angular brackets exist
        if (containsAngularBrackets(fullText.toString())) {

          populateValidationDetailsList(
            ValidationUtil.checkID(
              script,
              questionPageDef.getElementID(),
              fullText.toString(),
              true,
              this.questionGroupRDOList),
            (byte) 4,
            currentQuestion.getID(),
            questionPageDef.getElementID());
        }

        fullText.delete(0, fullText.length());

        // The default answer is checked again on its own, with the flag false rather than true.
        fullText.append(currentQuestion.getDefaultAnswerExpression());
        populateValidationDetailsList(
          ValidationUtil.checkID(
            script,
            questionPageDef.getElementID(),
            fullText.toString(),
            false,
            this.questionGroupRDOList),
          (byte) 4,
          currentQuestion.getID(),
          questionPageDef.getElementID());

        // Contextual awareness must be added to prevent the question group
        // variables clashing with script globals (hence the rdo is the group).
        dataItem = DataItemUtil.getValueAsObject(
          currentQuestion.getExpectedAnswerType(),
          null,
          (questionGrpKey + currentQuestion.getID()));

        // Question items go into the shared context. Expressions on later pages can resolve them;
        // this page's own precondition, checked earlier, cannot.
        this.context.getData().put(
          (questionGrpKey + currentQuestion.getID()),
          dataItem);
      }

      // Register question ids
      this.questionGroupRDOList.put(questionPageDef.getElementID(), questionIDs);
    }

    // Check to see if there is a postcondition expression used with this
    // question page
    List<PostconditionExpression> postConditionList = questionPageDef.getPostconditionExpressions();

    postConditions = postConditionList.iterator();
    postCondition = null;
    // There could be muliple postconditions.  Validate them all
    while (postConditions.hasNext()) {
      postCondition = postConditions.next();
      // validate the syntax of the postcondition
      if (postCondition != null) {
        validatePostconditionExpression((postCondition.getExpression()),
          questionPageDef.getID().toString(), postCondition.getID());
      }

      // Extract elements from the expression of the postconditions.
      fullText.delete(0, fullText.length());
      fullText.append(postCondition.getExpression());


      populateValidationDetailsList(ValidationUtil.checkID(script,
        questionPageDef.getElementID(),
        fullText.toString(), false,
        this.questionGroupRDOList), (byte) 2, questionPageDef.getID().toString(),
        "");
    }

    // Process any child Question Pages
    childPages = questionPageDef.getChildren().iterator();
    pageContainer = null;

    while (childPages.hasNext()) {

      pageContainer = childPages.next();

      // Only question page children are descended into, depth first.
      if (pageContainer instanceof QuestionPageDefinition) {
        extractPageIDs(
          (QuestionPageDefinition) pageContainer,
          script,
          locale);
      }
    }
  }

  /**
   * Verifies the preconditionExpression validity.
   *
   * @param expression The expression to validate
   * @param pageID The page to which the expression belongs.
   *
   */
  private void validatePreconditionExpression(final String expression,
    final String pageID) {

    try {
      // Parsing also evaluates the expression against the context built so far.
      parseExpression(expression);
    } catch (Exception e) {

      AppException excep = new AppException(IEG.ID_INVALID_PRECONDITION);

      excep.arg(expression);
      addValidationDetails(new ValidationNotification(
        (byte) 5,
        "",
        pageID,
        excep));

    }
  }

  /**
   * Verifies the postconditionExpression validity.
   *
   * @param expression The expression to validate
   * @param pageID The page to which the expression belongs
   * @param postconditionID The postcondition under test.
   *
   */
  private void validatePostconditionExpression(final String expression,
    final String pageID, final String postconditionID) {

    try {
      parseExpression(expression);

    } catch (Exception e) {

      AppException excep = new AppException(IEG.ID_INVALID_POSTCONDITION);

      excep.arg(expression);
      addValidationDetails(new ValidationNotification(
        (byte) 7,
        postconditionID,
        pageID,
        excep));
    }
  }

  /**
   * Evaluates a rules expression.
   *
   * @param expression The expression to parse.
   *
   * @return The evaluated result as an Adaptor value.
   * @throws Exception
   */
  private Adaptor parseExpression(final String expression) throws Exception {

    Adaptor adaptor = null;

    try {
      AST parsed = Main.runRulesOn(expression);
      adaptor = RulesASTTraverser.getInstance().evaluate(parsed, this.context);
      // Forces the evaluated value so errors raised during evaluation surface inside this try.
      adaptor = adaptor.getAdaptorValue(this.context);
    } catch (Exception e) {
      // A missing data item is tolerated and null is returned. Every other exception propagates.
      if ((e instanceof AppException)&& (((AppException) e).getCatEntry().equals(
          RULES.ID_DATAITEM_MISSING))) {
        // A missing data item does not make the expression invalid
      } else {
        throw e;
      }
    }

    return adaptor;
  }

  /**
   * Returns true if angular brackets exist within the text
   * to signify a replace candidate or not.
   *
   * @param text The text to validate
   *
   * @return True if angular brackets exist within the text
   */
  private boolean containsAngularBrackets(final String text){
    return (text.indexOf("<") != -1 && text.indexOf(">") != -1);
  }

  /**
   *
   * Returns the requested translation from the list.  The function returns
   * all of the translations if a locale is not supplied
   *
   * @param list The list to process
   * @param localeCode The locale of the translation to find
   * @return The named translation
   * @throws AppException If an issue occurs
   */

  private StringBuffer getTranslations(final MultiLanguageTextList list,
    final String localeCode) throws AppException {

    StringBuffer result = new StringBuffer();

    // A null locale collects every translation, each followed by a space. Otherwise only the
    // requested one is appended.
    if (localeCode == null) {
      Iterator<Text> textList = list.getTranslations().iterator();
      Text text = null;

      while (textList.hasNext()) {
        text = textList.next();
        result.append(text.getValue()).append(" ");
      }
    } else {
      result.append(list.getTranslation(localeCode));
    }

    return result;
  }

  /**
   * Populates the validation details list with the given details
   *
   * @param errors The errors to join into a list
   * @param type The type of error
   * @param id The erroneous object id
   * @param parentId The parent object of the erroneous object.
   */
  private void populateValidationDetailsList(final List<AppException> errors,
    final byte type, final String id, final String parentId) {

    Iterator<AppException> iter = errors.iterator();

    while (iter.hasNext()) {
      // Each error becomes its own notification, all sharing the same type, id and parent id.
      addValidationDetails(new ValidationNotification(type, id, parentId, iter.next()));
    }
  }

}
