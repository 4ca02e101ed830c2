package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.impl.definition.IEGExpression;
import norvora.util.rules.RulesParameters;
import norvora.util.rules.functor.Adaptor;
import norvora.util.rules.grammar.RulesASTTraverser;

/**
 * Class used to represent a loop size expression
 *
 */
public final class LoopSizeExpression extends IEGExpression {

  /**
   * Serialization version UID.
   */
  private static final long serialVersionUID = -7265611588868337795L;

  /**
   * Constructor
   *
   * @param expression
   * The loop size expression
   */
  public LoopSizeExpression(final String expression) {
    super(expression);
  }

  /**
   * Computes the value of this loop size expression.
   *
   * @param dtls
   * The rules parameters
   * @return The number of times the loop to which this expression is associated should be executed.
   * @throws AppException
   * @throws InformationalException
   */
  public int getForLoopValue(final RulesParameters dtls) throws AppException,
    InformationalException {

    // Evaluate current group and return its value as an integer
    Adaptor adaptor = RulesASTTraverser.getInstance()
      .evaluate(parse(), dtls).getAdaptorValue(dtls);

    // The result must resolve to a string holding an integer: "3" gives 3, while "3.0" or an empty
    // string throws NumberFormatException.
    return Integer.parseInt(((Adaptor.StringResolvable) adaptor).getStringValue(dtls));
  }

  /**
   * Computes the value of this loop size expression.
   *
   * @param dtls
   * The rules parameters
   * @return The value stored in the question to which this expression points to.
   * @throws AppException
   * @throws InformationalException
   */
  public boolean getWhileLoopValue(final RulesParameters dtls)
    throws AppException, InformationalException {

    // Evaluate current group and return its value as a boolean
    Adaptor adaptor = RulesASTTraverser.getInstance().evaluate(parse(), dtls);

    // A null evaluation counts as false, so the loop stops.
    if (adaptor != null) {

      Adaptor returnAdaptor = adaptor.getAdaptorValue(dtls);

      // The value must be a BooleanAdaptor, otherwise the cast throws ClassCastException.
      return ((Adaptor.BooleanAdaptor) returnAdaptor).getValue(dtls);
    }
    return false;
  }
}
