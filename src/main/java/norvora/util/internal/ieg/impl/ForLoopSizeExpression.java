package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.impl.definition.IEGExpression;
import norvora.util.rules.RulesParameters;
import norvora.util.rules.functor.Adaptor;
import norvora.util.rules.functor.IncompatibleOperandTypeException;
import norvora.util.rules.grammar.RulesASTTraverser;

/**
 * ForLoopSizeExpression class, the parsed for-loop expression that is
 * associated with the QuestionPage.
 * 
 */
public final class ForLoopSizeExpression extends IEGExpression {

  /**
   * Serial version id.
   */
  private static final long serialVersionUID = 2149599610232627359L;

  /**
   * Constructor.
   * 
   * @param expression
   *          The expression
   */
  public ForLoopSizeExpression(String expression) {
    super(expression);
  }

  /**
   * Evaluate the expression and returns the result.
   * 
   * @param dtls
   *          the RulesParameters.
   * @return int
   * @throws AppException
   *           The application exception.
   * @throws InformationalException
   *           The informational exception.
   */
  public int getLoopSize(RulesParameters dtls)
      throws AppException, InformationalException {

    // The expression is parsed and evaluated again on each call, against the current rules
    // parameters.
    Adaptor adaptor = RulesASTTraverser.getInstance().evaluate(parse(), dtls);

    // Only a string-resolvable result is accepted, and its text must be a plain integer. Text such
    // as "2.0" makes Integer.parseInt throw NumberFormatException, and any other result type
    // raises IncompatibleOperandTypeException.
    if (adaptor instanceof Adaptor.StringResolvable) {
      return Integer.parseInt(
          ((Adaptor.StringResolvable) adaptor).getStringValue(dtls));
    } else {
      throw new IncompatibleOperandTypeException(
          adaptor.getClass().getName());
    }

  }
}
