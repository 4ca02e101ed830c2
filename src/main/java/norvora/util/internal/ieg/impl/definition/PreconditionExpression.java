package norvora.util.internal.ieg.impl.definition;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.IEG;
import norvora.util.rules.RulesParameters;
import norvora.util.rules.functor.Adaptor;
import norvora.util.rules.grammar.RulesASTTraverser;

/*
 * This class represents the precondition expression for a
 * question definition.
 */
public final class PreconditionExpression extends IEGExpression {

  private static final long serialVersionUID = -180848923169452503L;

  /**
   * Constructor for this class.
   *
   * @param expression This expression
   *
   */
  public PreconditionExpression(final String expression) {
    super(expression);
  }

  /**
   * This method parses the rule expression and evaluates the boolean result.
   *
   * @param context the RulesParameters context
   *
   * @return  the boolean precondition result for this expression
   *
   * @throws AppException            Generic application exception handling
   * @throws InformationalException  Generic informational exception handling
   */
  public boolean getResult(final RulesParameters context) throws AppException, InformationalException {

    // An empty expression means no precondition and passes without parsing.
    if (getExpression().equals("")) {

      return true;
    }

    boolean result = false;

    try {
      // Get the Parsed Condition from the ASTTraverser
      final Adaptor parsedCondition = RulesASTTraverser.getInstance().evaluate(parse(), context);

      // Now we can evaluate the expression with the parameters from context
      final Adaptor adaptor = parsedCondition.getAdaptorValue(context);

      // Get the boolean value from the BooleanAdaptor
      if (adaptor instanceof Adaptor.BooleanAdaptor) {

        // A non-boolean result leaves the answer false instead of raising an error.
        result = ((Adaptor.BooleanAdaptor) adaptor).getValue(context);
      }

    } catch (final AppException ae) {

      // Parse and evaluation failures are reported as one invalid-precondition error naming the
      // expression. InformationalException passes through.
      throw new AppException(IEG.ID_INVALID_PRECONDITION).arg(getExpression());

    } catch (final NullPointerException npe) {

      throw new AppException(IEG.ID_INVALID_PRECONDITION).arg(getExpression());
    }

    return result;
  }

}
