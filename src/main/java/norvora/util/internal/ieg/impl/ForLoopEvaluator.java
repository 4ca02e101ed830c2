/*
 * Decides whether a for loop runs another iteration by evaluating its size expression against the
 * rules parameters and comparing the result with the current iteration.
 */
package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.rules.RulesParameters;

/**
 * Implementation of for-loop expression.
 */
public class ForLoopEvaluator implements LoopEvaluator {

  /**
   * serialVersionUID
   */
  private static final long serialVersionUID = 1002;

  private final LoopSizeExpression loopSizeExpression;

  /**
   * The result obtained after evaluating the loopSizeExpression.
   */
  private int evaluatedLoopSize;

  /**
   * ForLoopEvaluator constructor.
   * 
   * @param loopSizeExpression
   *          for-loop expression
   */
  public ForLoopEvaluator(String loopSizeExpression) {
    this.loopSizeExpression = new LoopSizeExpression(loopSizeExpression);
  }

  @Override
  public boolean evaluateLoopSize(int currentLoopIteration,
      RulesParameters rulesParameters)
      throws AppException, InformationalException {
    // The expression is evaluated again on every call, so the size follows the current rules
    // parameters; the result is also kept in evaluatedLoopSize.
    evaluatedLoopSize = loopSizeExpression.getForLoopValue(rulesParameters);
    // Iterations are zero-based, so a size of 3 allows iterations 0, 1 and 2, and a size of zero
    // or less allows none.
    return currentLoopIteration < evaluatedLoopSize;
  }

}
