package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.rules.RulesParameters;

/**
 * An implementation of the {@link LoopEvaluator} interface that defines whether a
 * question loop should continue.  In this case we loop while the loop size expression 
 * evaluates to <code>true</code>.
 * 
 *
 */
public class WhileLoopEvaluator implements LoopEvaluator {

  /**
   * Serial version UID
   */
  private static final long serialVersionUID = 1078L;

  /**
   * Expression that will determine how many times the loop will execute.
   */
  private final LoopSizeExpression loopSizeExpression;

  /**
   * Constructor
   * 
   * @param loopSizeExpressionArg The loop size expression, wrapped in a
   * {@link LoopSizeExpression}.
   * @param rulesParameters Required by the {@link LoopEvaluator} interface.
   */
  public WhileLoopEvaluator(final String loopSizeExpressionArg,
    final RulesParameters rulesParameters) {

    // Only the expression is kept; the constructor's rules parameters are ignored, and evaluation
    // happens per iteration.
    this.loopSizeExpression = new LoopSizeExpression(loopSizeExpressionArg);
  }

  @Override
  public boolean evaluateLoopSize(final int currentLoopIteration,
    final RulesParameters rulesParameters)
    throws AppException, InformationalException {

    boolean shouldContinue = true;

    // Iteration 0 always continues without evaluating the expression, so a while loop runs at
    // least once. From iteration 1 on, the expression decides.
    if (currentLoopIteration > 0) {

      shouldContinue = this.loopSizeExpression
        .getWhileLoopValue(rulesParameters);
    }

    return shouldContinue;
  }

}
