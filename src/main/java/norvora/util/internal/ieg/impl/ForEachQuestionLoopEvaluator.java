package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.rules.RulesParameters;

import java.util.List;

/**
 * Loop evaluator that iterates over the answer items of a question
 * on a previous question page.
 * 
 */
public class ForEachQuestionLoopEvaluator implements LoopEvaluator {

  /**
   * The loop expression is matched against "<pageID>.<questionID>", so page "P1" and question "q2"
   * must be given as "P1.q2".
   */
  public ForEachQuestionLoopEvaluator( final String loopExpression,
    final List<QuestionPage> previousPages ) {

    this.loopExpression = loopExpression;

    this.previousPages = previousPages;
  }

  @Override
  public boolean evaluateLoopSize( int currentLoopIndex,
    final RulesParameters rulesParameters ) throws AppException,
    InformationalException {

    boolean startRegistering = false;

    for ( final QuestionPage questionPage : previousPages ) {
      // Pages after the one holding the match are skipped, but later questions on that same page
      // are still checked.
      if ( !startRegistering ) {
        final List<Question> pageQuestions = questionPage.getQuestions();

        for ( int index = 0 ; index < pageQuestions.size() ; index++ ) {
          final Question question = pageQuestions.get(index);
          final String questionID =
            questionPage.getID() + "." + question.getQuestionID();

          // The index must be below the item count, so a question with 3 answer items loops for
          // indexes 0, 1 and 2 and then returns false.
          if ( questionID.equals(loopExpression) &&
            currentLoopIndex < question.getAnswerObject().getAnswerItems()
              .size() ) {
            // the question matches and has an answer item for this index
            startRegistering = true;
            questionPage.registerAnswers(currentLoopIndex);
          }
        }
      }
    }

    if ( startRegistering ) {
      // If we have started registering loops then we are looking at the correct
      // question
      // and the correct question page
      return true;
    } else                   
    // no for loop found, reject
    {
      return false;
    }
  }

  private static final long serialVersionUID = -8175879624568288575L;

  // The expression for how many times to for loop
  private final String loopExpression;

  // The previous question pages
  private final List<QuestionPage> previousPages;

}
