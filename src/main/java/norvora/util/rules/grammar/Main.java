package norvora.util.rules.grammar;

import antlr.ANTLRException;
import antlr.RecognitionException;
import antlr.collections.AST;

/**
 * Entry point of the rules expression parser.
 */
public final class Main {

  /** Utility class; not instantiated. */
  private Main() {
  }

  /**
   * Parses one rules expression. The result is immutable once returned, so it may be cached and
   * shared between threads.
   *
   * @param expression the expression text, in Java operator syntax.
   * @return a root node whose first child is the expression.
   * @throws ANTLRException if the text is empty or not a valid expression.
   */
  public static AST runRulesOn(final String expression) throws ANTLRException {
    if (expression == null) {
      throw new RecognitionException("no expression");
    }
    return new RulesParser(expression).parse();
  }

}
