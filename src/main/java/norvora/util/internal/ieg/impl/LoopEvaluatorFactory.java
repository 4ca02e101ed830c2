package norvora.util.internal.ieg.impl;

import antlr.ANTLRException;
import antlr.collections.AST;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.dataaccess.impl.IEGScriptCache;
import norvora.util.internal.ieg.dataaccess.impl.QuestionGroupCache;
import norvora.util.internal.ieg.domain.impl.ClientDomains;
import norvora.util.internal.ieg.impl.definition.IEGScriptDefinition;
import norvora.util.internal.ieg.impl.definition.QuestionDefinition;
import norvora.util.internal.ieg.impl.utility.TextUtil;
import norvora.util.message.IEG;
import norvora.util.rules.ItemGroup;
import norvora.util.rules.ItemListGroup;
import norvora.util.rules.functor.Adaptor;
import norvora.util.rules.functor.CustomFunctionUtil;
import norvora.util.rules.grammar.Main;
import norvora.util.rules.grammar.RulesASTTraverser;

import java.util.List;

/**
 * Determines which loop evaluator should be used to evaluate a loop.
 */
public final class LoopEvaluatorFactory {

  /**
   * String used when loop size is not specified.
   */
  private static final String kDefaultForLoopSize = "1";

  /**
   * List type value representing a multi-select list.
   */
  private static final String kMultiSelectListType = "multi";

  /**
   * Private constructor preventing instantiation of this class.
   */
  private LoopEvaluatorFactory() {

  }

  /**
   * Retrieves a LoopEvaluator.
   *
   * @param loopSizeExpression
   * The loop size expression which specifies how large the loop size is
   * @param scriptExecution
   * The script execution context
   * @return The loop evaluator for the expression, or a for loop evaluator of size one if no loop size has been
   * specified.
   * @throws AppException
   * @throws InformationalException
   */
  public static LoopEvaluator getLoopEvaluator(
    final String loopSizeExpression, final IEGScriptExecution scriptExecution)
    throws AppException, InformationalException {

    LoopEvaluator loopEvaluator;

    // Null, empty or whitespace-only expressions all fall back to a for loop that runs once.
    if (loopSizeExpression == null || loopSizeExpression.trim().length() <= 0) {
      loopEvaluator = new ForLoopEvaluator(kDefaultForLoopSize);
    } else {
      loopEvaluator = getLoopEvaluatorByType(loopSizeExpression, scriptExecution);
    }

    return loopEvaluator;

  }

  /**
   * Determines which loop evaluator type should be created.
   *
   * @param loopSizeExpression
   * The loop size expression
   * @param scriptExecution
   * The script execution
   * @return A loop evaluator for a given loop size expression.
   * @throws AppException
   * @throws InformationalException
   */
  private static LoopEvaluator getLoopEvaluatorByType(
    final String loopSizeExpression, final IEGScriptExecution scriptExecution)
    throws AppException, InformationalException {


    // Order matters: a while loop on a boolean question is tried first, then foreach forms, and
    // only then a general rules expression. An expression matching several forms gets the first
    // match.
    LoopEvaluator whileLoopEvaluator = checkWhileLoop(loopSizeExpression,
      scriptExecution);
    if (whileLoopEvaluator != null) {
      return whileLoopEvaluator;
    }

    LoopEvaluator forEachLoopEvaluator = checkForEachLoop(loopSizeExpression,
      scriptExecution);
    if (forEachLoopEvaluator != null) {
      return forEachLoopEvaluator;
    }

    // attempt to parse the expression
    AST abstractSearchTree = null;
    try {
      // An expression the rules grammar cannot parse is reported as invalid.
      abstractSearchTree = Main.runRulesOn(loopSizeExpression);
    } catch (ANTLRException e) {
      throw new AppException(IEG.ID_INVALID_EXPRESSION)
        .arg(loopSizeExpression);
    }

    // The expression is evaluated against the current rules parameters only to learn its result
    // type.
    Adaptor adaptor = RulesASTTraverser.getInstance().evaluate(
      abstractSearchTree, scriptExecution.getRulesParameters());

    // A boolean result gives a while loop and a numeric result gives a for loop. A null or any
    // other result falls through to the invalid loop error.
    if (adaptor != null) {
      if (CustomFunctionUtil
        .checkParameterAssignable(Adaptor.BooleanAdaptor.class,
          adaptor.getClass())) {
        return new WhileLoopEvaluator(loopSizeExpression,
          scriptExecution.getRulesParameters());
      } else if (CustomFunctionUtil.checkParameterAssignable(
        Adaptor.DoubleAdaptor.class, adaptor.getClass())) {
        return new ForLoopEvaluator(loopSizeExpression);
      }
    }

    throw new AppException(IEG.ID_INVALID_LOOP_EXPRESSION)
      .arg(loopSizeExpression);
  }

  /**
   * Method to determine if the while loop type needs to be used.
   *
   * @param loopSizeExpression
   * The expression used to determine the loop size
   * @param scriptExecution
   * The script execution context
   * @return A boolean loop evaluator if it has been determined to be needed. Null otherwise.
   * @throws AppException
   * @throws InformationalException
   */
  private static LoopEvaluator checkWhileLoop(
    final String loopSizeExpression, final IEGScriptExecution scriptExecution)
    throws AppException, InformationalException {

    TextUtil.GroupQuestionPair groupQuestionPair = TextUtil
      .parseIEGExpression(loopSizeExpression);

    // A null result means the expression is not in group.question form, so no while loop applies.
    if (groupQuestionPair != null) {
      String groupId = groupQuestionPair.getGroup();
      String questionId = groupQuestionPair.getQuestion();

      IEGScriptDefinition scriptDefinition = IEGScriptCache.getInstance()
        .getScript(scriptExecution.getScriptID());

      // The group must belong to this execution's script, otherwise the check is skipped.
      if (scriptDefinition.getAllQuestionGroupIDs().contains(groupId)) {

        QuestionGroup group = QuestionGroupCache.getInstance()
          .getQuestionGroup(groupId);
        QuestionDefinition question = group.getQuestion(questionId);

        if (question != null) {
          try {
            // If the answer domain cannot be resolved, the AppException is swallowed and the
            // expression is not treated as a while loop.
            String rootDomainName = ClientDomains.getDomain(
              question.getExpectedAnswerType().trim()).getRootDomain()
              .getName();

            // Only questions whose root domain is SVR_BOOLEAN become while loops.
            if (!rootDomainName.equals("SVR_BOOLEAN")) {
              return null;
            }

            return new WhileLoopEvaluator(loopSizeExpression, scriptExecution.getRulesParameters());

          } catch (AppException e) {
            // the domain could not be resolved, so this is not a while loop
          }
        }
      }
    }

    return null;
  }

  /**
   * Method to determine if a ForEach loop has been found.
   *
   * @param loopSizeExpression
   * The expression used to determine the loop size.
   * @param scriptExecution
   * The script execution context
   * @return Returns a foreach loop evaluator if it has been determined to be needed. Null otherwise.
   * @throws AppException
   * @throws InformationalException
   */
  private static LoopEvaluator checkForEachLoop(
    final String loopSizeExpression, final IEGScriptExecution scriptExecution)
    throws AppException, InformationalException {

    // Determine if this expression points to a question within a question
    // page
    List<QuestionPage> previousPages = scriptExecution.getPreviousPages();

    if (previousPages != null) {
      for (QuestionPage questionPage : previousPages) {
        // An expression equal to a visited page ID loops once per instance of that page.
        if (questionPage.getID().equals(loopSizeExpression)) {
          return new ForEachQuestionPageLoopEvaluator(loopSizeExpression,
            previousPages);
        }

        List<Question> pageQuestions = questionPage.getQuestions();
        for (Question question : pageQuestions) {

          // The key is the page ID, a dot, and the question ID, for example "Income.amount". It
          // matches only questions whose list type is "multi".
          String questionID = questionPage.getID() + "."
            + question.getQuestionID();

          // Determine if this is a question where we may have multiple
          // selected items
          if (question.getListType() != null
            && question.getListType().equals(kMultiSelectListType)) {
            // If the above question ID is the same string as the
            // loop size expression we have found a
            // multi-select question
            if (questionID.equals(loopSizeExpression)) {
              return new ForEachQuestionLoopEvaluator(loopSizeExpression,
                previousPages);
            }
          }
        }
      }
    }

    // Determine if the rdo evaluator is valid
    ItemGroup itemGroup = scriptExecution.getRulesParameters().getRDO(
      loopSizeExpression);

    // Only list RDO groups qualify; a single-item group falls through to null.
    if (itemGroup != null && itemGroup.isListGroup()) {
      return new ForEachListRDOLoopEvaluator((ItemListGroup) itemGroup,
        loopSizeExpression);
    }

    return null;
  }
}
