package norvora.util.internal.ieg.impl.definition;

import antlr.collections.AST;

import norvora.util.exception.AppException;
import norvora.util.rules.RULES;
import norvora.util.rules.grammar.Main;

import java.io.Serializable;

/**
 * 
 * Wrapper object around an IEG expression that caches its parsed form.
 * 
 *
 */
public class IEGExpression implements Serializable {

  /**
   * Serialisation ID
   */
  private static final long serialVersionUID = -594818474703647144L;

  /**
   * A string representation of the IEG expression
   */
  private final String expression;

  /**
   * The result of parsing the expression.
   */
  private AST parsedResult;

  /**
   * Constructor
   * 
   * @param expression The IEG expression as a string
   */
  public IEGExpression(final String expression) {

    this.expression = expression;
  }

  /**
   * Parses and returns the expression.
   * 
   * @return The expression as an ANTLR AST.
   * @throws AppException
   *           If the expression cannot be parsed.
   */
  public AST parse() throws AppException {

    // Parsing happens on the first call and the AST is cached. A failed parse leaves the cache
    // null, so a later call parses again and throws again.
    if (this.parsedResult == null) {

      try {

        this.parsedResult = Main.runRulesOn(this.expression);

        return this.parsedResult;
      } catch (final Exception e) {

        // Every parser exception becomes one AppException carrying the expression text as its
        // argument.
        throw new AppException(
          RULES.ID_RULES_EXPRESSION_PARSING_ERROR, e).arg(this.expression);
      }
    }
    return this.parsedResult;
  }

  /**
   * Return the original IEG expression
   * @return the expression.
   */
  public String getExpression() {

    return this.expression;
  }
}
