package norvora.util.rules.grammar;

import antlr.ASTFactory;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.AST;

/**
 * Recursive-descent parser of the rules expression language. It reads the tokens of a
 * {@link RulesLexer} and builds an ANTLR tree with Java operator precedence, lowest first:
 * <code>||</code>, <code>&amp;&amp;</code>, <code>== !=</code>, <code>&lt; &lt;= &gt; &gt;=</code>,
 * <code>+ -</code>, <code>* / %</code>, unary <code>! -</code>. Primaries are literals, names
 * (qualified names such as "grp.q1" become one {@link #IDENT} node), function calls and
 * parenthesised expressions. A binary operator node has the left and right operands as children.
 */
final class RulesParser implements JavaTokenTypes {

  /** Where the tokens come from. */
  private final TokenStream tokens;

  /** Builds the tree nodes. */
  private final ASTFactory factory = new ASTFactory();

  /** The current (not yet consumed) token. */
  private Token current;

  /** The text parsed, for error messages. */
  private final String expression;

  /**
   * Creates a parser for an expression.
   *
   * @param expression the expression text.
   */
  RulesParser(final String expression) {
    this.expression = expression;
    tokens = new RulesLexer(expression);
  }

  /**
   * Parses the whole input as one expression.
   *
   * @return a root node of type {@link #EXPR} whose first child is the expression.
   * @throws RecognitionException on a syntax error.
   * @throws TokenStreamException on a lexical error.
   */
  AST parse() throws RecognitionException, TokenStreamException {
    current = tokens.nextToken();
    final AST root = factory.create(EXPR, "EXPR");
    root.addChild(orExpression());
    if (current.getType() != EOF) {
      throw error("unexpected '" + current.getText() + "'");
    }
    return root;
  }

  /**
   * orExpression : andExpression ( "||" andExpression )*.
   *
   * @return the tree.
   * @throws RecognitionException on a syntax error.
   * @throws TokenStreamException on a lexical error.
   */
  private AST orExpression() throws RecognitionException, TokenStreamException {
    AST left = andExpression();
    while (current.getType() == LOR) {
      left = binary(left, this::andExpression);
    }
    return left;
  }

  /**
   * andExpression : equality ( "&amp;&amp;" equality )*.
   *
   * @return the tree.
   * @throws RecognitionException on a syntax error.
   * @throws TokenStreamException on a lexical error.
   */
  private AST andExpression() throws RecognitionException, TokenStreamException {
    AST left = equality();
    while (current.getType() == LAND) {
      left = binary(left, this::equality);
    }
    return left;
  }

  /**
   * equality : relational ( ( "==" | "!=" ) relational )*.
   *
   * @return the tree.
   * @throws RecognitionException on a syntax error.
   * @throws TokenStreamException on a lexical error.
   */
  private AST equality() throws RecognitionException, TokenStreamException {
    AST left = relational();
    while (current.getType() == EQUAL || current.getType() == NOT_EQUAL) {
      left = binary(left, this::relational);
    }
    return left;
  }

  /**
   * relational : additive ( ( "&lt;" | "&lt;=" | "&gt;" | "&gt;=" ) additive )*.
   *
   * @return the tree.
   * @throws RecognitionException on a syntax error.
   * @throws TokenStreamException on a lexical error.
   */
  private AST relational() throws RecognitionException, TokenStreamException {
    AST left = additive();
    while (current.getType() == LT || current.getType() == LE || current.getType() == GT
        || current.getType() == GE) {
      left = binary(left, this::additive);
    }
    return left;
  }

  /**
   * additive : multiplicative ( ( "+" | "-" ) multiplicative )*.
   *
   * @return the tree.
   * @throws RecognitionException on a syntax error.
   * @throws TokenStreamException on a lexical error.
   */
  private AST additive() throws RecognitionException, TokenStreamException {
    AST left = multiplicative();
    while (current.getType() == PLUS || current.getType() == MINUS) {
      left = binary(left, this::multiplicative);
    }
    return left;
  }

  /**
   * multiplicative : unary ( ( "*" | "/" | "%" ) unary )*.
   *
   * @return the tree.
   * @throws RecognitionException on a syntax error.
   * @throws TokenStreamException on a lexical error.
   */
  private AST multiplicative() throws RecognitionException, TokenStreamException {
    AST left = unary();
    while (current.getType() == STAR || current.getType() == DIV || current.getType() == MOD) {
      left = binary(left, this::unary);
    }
    return left;
  }

  /**
   * unary : ( "!" | "-" ) unary | primary.
   *
   * @return the tree.
   * @throws RecognitionException on a syntax error.
   * @throws TokenStreamException on a lexical error.
   */
  private AST unary() throws RecognitionException, TokenStreamException {
    if (current.getType() == LNOT || current.getType() == MINUS) {
      final int type = current.getType() == LNOT ? LNOT : UNARY_MINUS;
      final AST node = factory.create(type, current.getText());
      consume();
      node.addChild(unary());
      return node;
    }
    return primary();
  }

  /**
   * primary : literal | name [ "(" [ arguments ] ")" ] | "(" orExpression ")".
   *
   * @return the tree.
   * @throws RecognitionException on a syntax error.
   * @throws TokenStreamException on a lexical error.
   */
  private AST primary() throws RecognitionException, TokenStreamException {
    switch (current.getType()) {
      case NUM_INT:
      case NUM_LONG:
      case NUM_DOUBLE:
      case STRING_LITERAL:
      case CHAR_LITERAL:
      case BOOLEAN_LITERAL:
        final AST literal = factory.create(current.getType(), current.getText());
        consume();
        return literal;
      case LPAREN:
        consume();
        final AST inner = orExpression();
        expect(RPAREN, ")");
        return inner;
      case IDENT:
        return nameOrCall();
      default:
        throw error(current.getType() == EOF ? "unexpected end of expression"
            : "unexpected '" + current.getText() + "'");
    }
  }

  /**
   * name : IDENT ( "." IDENT )*, optionally followed by a call's argument list.
   *
   * @return an {@link #IDENT} node, or a {@link #METHOD_CALL} node with the name first.
   * @throws RecognitionException on a syntax error.
   * @throws TokenStreamException on a lexical error.
   */
  private AST nameOrCall() throws RecognitionException, TokenStreamException {
    final StringBuilder name = new StringBuilder(current.getText());
    consume();
    while (current.getType() == DOT) {
      consume();
      if (current.getType() != IDENT) {
        throw error("a name must follow '.'");
      }
      name.append('.').append(current.getText());
      consume();
    }
    final AST ident = factory.create(IDENT, name.toString());
    if (current.getType() != LPAREN) {
      return ident;
    }
    consume();
    final AST call = factory.create(METHOD_CALL, "METHOD_CALL");
    call.addChild(ident);
    if (current.getType() != RPAREN) {
      call.addChild(orExpression());
      while (current.getType() == COMMA) {
        consume();
        call.addChild(orExpression());
      }
    }
    expect(RPAREN, ")");
    return call;
  }

  /**
   * Builds a binary operator node from the current token and consumes the token; the right
   * operand is passed in after it has been parsed by the caller.
   *
   * @param left the left operand.
   * @param right supplies the right operand.
   * @return the operator node.
   * @throws RecognitionException on a syntax error.
   * @throws TokenStreamException on a lexical error.
   */
  private AST binary(final AST left, final Operand right)
      throws RecognitionException, TokenStreamException {
    final AST node = factory.create(current.getType(), current.getText());
    consume();
    node.addChild(left);
    node.addChild(right.parse());
    return node;
  }

  /**
   * Consumes a token of the given type or fails.
   *
   * @param type the type expected.
   * @param text its text, for the message.
   * @throws RecognitionException if another token comes.
   * @throws TokenStreamException on a lexical error.
   */
  private void expect(final int type, final String text)
      throws RecognitionException, TokenStreamException {
    if (current.getType() != type) {
      throw error("'" + text + "' expected");
    }
    consume();
  }

  /**
   * Moves to the next token.
   *
   * @throws TokenStreamException on a lexical error.
   */
  private void consume() throws TokenStreamException {
    current = tokens.nextToken();
  }

  /**
   * Makes the exception for a syntax error at the current token.
   *
   * @param message what is wrong.
   * @return the exception.
   */
  private RecognitionException error(final String message) {
    return new RecognitionException(message + " at column " + current.getColumn() + " of \""
        + expression + "\"", null, current.getLine(), current.getColumn());
  }

  /** Parses an operand; lets the operator token be consumed before its right operand is read. */
  private interface Operand {

    /**
     * @return the operand tree.
     * @throws RecognitionException on a syntax error.
     * @throws TokenStreamException on a lexical error.
     */
    AST parse() throws RecognitionException, TokenStreamException;
  }

}
