package norvora.util.internal.ieg.impl;

import antlr.ANTLRException;
import antlr.collections.AST;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.IEG;
import norvora.util.resources.Configuration;
import norvora.util.rules.RULES;
import norvora.util.rules.functor.Adaptor;
import norvora.util.rules.grammar.Main;
import norvora.util.rules.grammar.RulesASTTraverser;

/**
 * Factory class for creating <code>QuestionPage</code> objects. Question pages
 * are defined by a question group metadata object. At runtime, a unique
 * question runtime page is created for a question page definition referenced by
 * a script which is currently executing.
 */
public final class QuestionPageFactory {

  /**
   * Gets the question page instance for executing the next question of the
   * specified question page definition.
   * 
   * @param scriptExecution
   *          the question guide execution object
   * 
   * @param loopIndex
   *          the 0-based loop index.
   * 
   * @param questionPageMetaData
   *          the metadata object for the question page.
   * 
   * @return the question page instance.
   * 
   * @throws AppException
   *           if the loop size expression is invalid
   * @throws InformationalException for a non-fatal error condition
   */
  static QuestionPage getQuestionPage(IEGScriptExecution scriptExecution,
    int loopIndex, QuestionPageMetaData questionPageMetaData)
    throws AppException, InformationalException {

    QuestionPage questionPage;

    // When separating questions for loop-style pages is on, the loop size expression is never
    // evaluated and a standard page is always built.
    if (!stIEGSeparateQuestionsForLoopPageIndicator) {
      String loopSizeExpression = null;
      loopSizeExpression = questionPageMetaData.getLoopSizeExpression();
      AST abstractSearchTree = null;
      // A blank or whitespace-only expression means the page is not a loop page.
      if ((loopSizeExpression.trim()).length() > 0) {
        try {
          abstractSearchTree = Main.runRulesOn(loopSizeExpression);
        } catch (ANTLRException e) {
          // Parse failures are reported with the expression text as the message argument.
          throw new AppException(IEG.ID_INVALID_EXPRESSION)
            .arg(loopSizeExpression);
        }

        Object loopSizeObject = null;
        try {
          loopSizeObject = RulesASTTraverser.getInstance().evaluate(
            abstractSearchTree, scriptExecution.getRulesParameters());
        } catch (final AppException e) {
          // A loop over a page, or a while loop on a question of this page, names no data item
          // yet: it is no for loop.
          if (!e.equals(RULES.ID_DATAITEM_MISSING)) {
            throw e;
          }
        }

        // Only an integer or long result selects a loop page. Any other result, including null,
        // falls through to a standard page.
        if ((loopSizeObject instanceof Adaptor.IntegerAdaptor)
            || (loopSizeObject instanceof Adaptor.LongAdaptor)) {
          // yes, create for loop question page
          questionPage = new ForLoopQuestionPage(scriptExecution, Integer.valueOf(loopIndex), 
              questionPageMetaData);
          questionPage.setExecutionID();
          return questionPage;
        }
      }
    }

    // no, create standard question page
    questionPage = new QuestionPage(scriptExecution, Integer.valueOf(loopIndex),
      questionPageMetaData);
    questionPage.setExecutionID();
    return questionPage;
  }

  /**
   * Sets the indicator for separating questions of loop style pages.
   */
  public static synchronized void setLoopPageIndicator(
    boolean iegSeparateQuestionsForLoopPageIndicator) {
    // Replaces the value read from configuration when the class loaded. It applies to pages
    // created afterwards.
    stIEGSeparateQuestionsForLoopPageIndicator = iegSeparateQuestionsForLoopPageIndicator;
  }

  /**
   * Read once, when the class is loaded.
   */
  private static boolean stIEGSeparateQuestionsForLoopPageIndicator = Configuration
    .getBooleanProperty("norvora.iegruntime.questionpage.separatequestionsforloopstyle");

  /** Prevents instantiation of utility class. */
  private QuestionPageFactory() {

  }

}
