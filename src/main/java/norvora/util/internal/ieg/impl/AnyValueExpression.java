package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.impl.definition.IEGExpression;
import norvora.util.rules.RulesParameters;
import norvora.util.rules.functor.Adaptor;
import norvora.util.rules.functor.IncompatibleOperandTypeException;
import norvora.util.rules.grammar.RulesASTTraverser;

/**
 * This is an expression whose result must resolve to text. Other result types are rejected when
 * the expression is evaluated.
 */
public final class AnyValueExpression extends IEGExpression {

  private static final long serialVersionUID = -3320567261518857364L;

  /**
   * Creates an expression from the given text.
   * 
   * @param expression the expression text.
   */
  public AnyValueExpression(String expression) {
    super(expression);
  }
  
  /**
   * Returns the value of the expression using the supplied RulesParameters objects.
   * This method, in the process of evaluating the value,  may
   * modify the RulesParameters object. This may include storing
   * additional data or error information in the data entities.
   */
  public String getValue( RulesParameters dtls ) throws AppException,
  InformationalException {

    // Blank or whitespace-only text yields "" without parsing or evaluating anything.
    if ( getExpression().trim().length() == 0 ) {

      return "";

    } else {

      Adaptor adaptor =
        RulesASTTraverser.getInstance().evaluate(parse(), dtls)
          .getAdaptorValue(dtls);

      // Only adaptors that implement StringResolvable can be turned into text. Any other result is
      // rejected, and the error names its class.
      if ( !( adaptor instanceof Adaptor.StringResolvable ) ) {

        throw new IncompatibleOperandTypeException(adaptor.getClass().getName());

      }

      return ( (Adaptor.StringResolvable) adaptor ).getStringValue(dtls);

    }

  }

}
