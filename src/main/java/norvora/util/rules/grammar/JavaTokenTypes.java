package norvora.util.rules.grammar;

/**
 * Token and tree-node types of the rules expression language, which uses Java operator syntax.
 * The lexer gives its tokens these types and the parser builds its tree nodes with them. The
 * root of every parsed expression has type {@link #EXPR}; its first child is the expression.
 */
public interface JavaTokenTypes {

  /** End of the input (the ANTLR end-of-file type). */
  int EOF = 1;

  /** Root node of a parsed expression; its only child is the expression. */
  int EXPR = 4;

  /** "(" */
  int LPAREN = 5;

  /** ")" */
  int RPAREN = 6;

  /** "," between function arguments. */
  int COMMA = 7;

  /** "." between the parts of a qualified name (a token only; names become one node). */
  int DOT = 8;

  /** "||" */
  int LOR = 9;

  /** "&amp;&amp;" */
  int LAND = 10;

  /** "!" */
  int LNOT = 11;

  /** Unary "-". */
  int UNARY_MINUS = 12;

  /** "==" */
  int EQUAL = 15;

  /** "!=" */
  int NOT_EQUAL = 16;

  /** "&lt;" */
  int LT = 17;

  /** "&lt;=" */
  int LE = 18;

  /** A function call: the first child is the name ({@link #IDENT}), the others the arguments. */
  int METHOD_CALL = 19;

  /** "&gt;" */
  int GT = 21;

  /** "&gt;=" */
  int GE = 22;

  /** "true" or "false". */
  int BOOLEAN_LITERAL = 23;

  /** "+" (addition or string concatenation). */
  int PLUS = 24;

  /** Binary "-". */
  int MINUS = 25;

  /** "*" */
  int STAR = 26;

  /** "/" */
  int DIV = 27;

  /** "%" */
  int MOD = 28;

  /** A string literal; the node text is the string without quotes or escapes. */
  int STRING_LITERAL = 32;

  /** A name or qualified name, such as "grp.q1"; the node text is the whole name. */
  int IDENT = 34;

  /** An int literal. */
  int NUM_INT = 35;

  /** A double literal. */
  int NUM_DOUBLE = 36;

  /** A char literal; the node text is the character. */
  int CHAR_LITERAL = 38;

  /** A long literal (suffix L, or an integer too large for an int); the node text has no suffix. */
  int NUM_LONG = 39;

}
