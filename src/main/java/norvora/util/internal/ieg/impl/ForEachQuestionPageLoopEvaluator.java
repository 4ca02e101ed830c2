package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.rules.RulesParameters;

import java.util.List;

/**
 * Requires the user to specify a question page that has a for each loop.
 * 
 */
public class ForEachQuestionPageLoopEvaluator implements LoopEvaluator {

  public ForEachQuestionPageLoopEvaluator( final String loopExpression,
    final List<QuestionPage> previousPages ) {

    this.loopExpression = loopExpression;

    this.previousPages = previousPages;
  }

  @Override
  public boolean evaluateLoopSize( int currentLoopIndex,
    final RulesParameters rulesParameters ) throws AppException,
    InformationalException {

    boolean startRegistering = false;

    // Pages are scanned in list order. The page whose ID matches and whose child loop index equals
    // the current index starts registration.
    for ( final QuestionPage questionPage : previousPages ) {
      if ( startRegistering ) {
        // A later iteration of the same question page has been reached
        if ( questionPage.getID().equals(loopExpression) &&
          questionPage.getChildLoopIndex().intValue() > currentLoopIndex ) {
          // The scan stops at the next iteration of the same page, and that page is not
          // registered.
          return true;
        }
        // Each page in between registers answers for its own child loop index.
        questionPage.registerAnswers(questionPage.getChildLoopIndex());
      } else {
        // The child loop index is unboxed only for pages whose ID matches, so other pages may hold
        // null there.
        if ( questionPage.getID().equals(loopExpression) &&
          questionPage.getChildLoopIndex().intValue() == currentLoopIndex ) {
          startRegistering = true;
          questionPage.registerAnswers(currentLoopIndex);
        }
      }
    }

    if ( startRegistering ) {
      // The question page for the current index was found.
      return true;
    } else                   
    //A for loop was not found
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
