package norvora.util.rules.grammar;

import antlr.CommonToken;
import antlr.Token;
import antlr.TokenStream;
import antlr.TokenStreamException;

/**
 * Hand-written lexer of the rules expression language. It splits an expression into ANTLR tokens
 * typed with {@link JavaTokenTypes}: names (with an optional version suffix such as "grp$2"),
 * dots, int, long, double, string, char and boolean literals, parentheses, commas and the Java
 * operators. A character that starts no token raises a {@link TokenStreamException}.
 */
final class RulesLexer implements TokenStream, JavaTokenTypes {

  /** The text being split. */
  private final String input;

  /** Index of the next character to read. */
  private int pos;

  /**
   * Creates a lexer over an expression.
   *
   * @param expression the expression text.
   */
  RulesLexer(final String expression) {
    input = expression;
  }

  /**
   * Returns the next token, or a token of type {@link #EOF} at the end of the input.
   *
   * @return the next token.
   * @throws TokenStreamException if the input holds a character sequence that is no token.
   */
  @Override
  public Token nextToken() throws TokenStreamException {
    while (pos < input.length() && Character.isWhitespace(input.charAt(pos))) {
      pos++;
    }
    final int start = pos;
    if (pos >= input.length()) {
      return token(EOF, "<EOF>", start);
    }
    final char c = input.charAt(pos);
    if (isNameStart(c)) {
      return name(start);
    }
    if (isDigit(c) || (c == '.' && pos + 1 < input.length() && isDigit(input.charAt(pos + 1)))) {
      return number(start);
    }
    if (c == '"') {
      return token(STRING_LITERAL, quoted('"', start), start);
    }
    if (c == '\'') {
      final String text = quoted('\'', start);
      if (text.length() != 1) {
        throw error("a char literal must hold one character", start);
      }
      return token(CHAR_LITERAL, text, start);
    }
    pos++;
    switch (c) {
      case '(':
        return token(LPAREN, "(", start);
      case ')':
        return token(RPAREN, ")", start);
      case ',':
        return token(COMMA, ",", start);
      case '.':
        return token(DOT, ".", start);
      case '+':
        return token(PLUS, "+", start);
      case '-':
        return token(MINUS, "-", start);
      case '*':
        return token(STAR, "*", start);
      case '/':
        return token(DIV, "/", start);
      case '%':
        return token(MOD, "%", start);
      case '!':
        return follows('=') ? token(NOT_EQUAL, "!=", start) : token(LNOT, "!", start);
      case '<':
        return follows('=') ? token(LE, "<=", start) : token(LT, "<", start);
      case '>':
        return follows('=') ? token(GE, ">=", start) : token(GT, ">", start);
      case '=':
        if (follows('=')) {
          return token(EQUAL, "==", start);
        }
        break;
      case '&':
        if (follows('&')) {
          return token(LAND, "&&", start);
        }
        break;
      case '|':
        if (follows('|')) {
          return token(LOR, "||", start);
        }
        break;
      default:
        break;
    }
    throw error("unexpected character '" + c + "'", start);
  }

  /**
   * Reads a name: a letter or underscore, then letters, digits or underscores, then an optional
   * version suffix "$" and digits. "true" and "false" are boolean literals.
   *
   * @param start index of the first character.
   * @return the token.
   * @throws TokenStreamException if "$" is not followed by a digit.
   */
  private Token name(final int start) throws TokenStreamException {
    while (pos < input.length() && isNamePart(input.charAt(pos))) {
      pos++;
    }
    if (pos < input.length() && input.charAt(pos) == '$') {
      pos++;
      if (pos >= input.length() || !isDigit(input.charAt(pos))) {
        throw error("a version suffix '$' must be followed by digits", start);
      }
      while (pos < input.length() && isDigit(input.charAt(pos))) {
        pos++;
      }
    }
    final String text = input.substring(start, pos);
    if (text.equals("true") || text.equals("false")) {
      return token(BOOLEAN_LITERAL, text, start);
    }
    return token(IDENT, text, start);
  }

  /**
   * Reads a number: digits with an optional fraction and exponent, and an optional suffix L
   * (long) or D/F (double). An integer that does not fit an int is a long.
   *
   * @param start index of the first character.
   * @return the token; its text has no suffix.
   * @throws TokenStreamException if the number is malformed or out of range.
   */
  private Token number(final int start) throws TokenStreamException {
    boolean isDouble = false;
    skipDigits();
    if (pos < input.length() && input.charAt(pos) == '.' && pos + 1 < input.length()
        && isDigit(input.charAt(pos + 1))) {
      isDouble = true;
      pos++;
      skipDigits();
    }
    if (pos < input.length() && (input.charAt(pos) == 'e' || input.charAt(pos) == 'E')) {
      isDouble = true;
      pos++;
      if (pos < input.length() && (input.charAt(pos) == '+' || input.charAt(pos) == '-')) {
        pos++;
      }
      if (pos >= input.length() || !isDigit(input.charAt(pos))) {
        throw error("malformed exponent", start);
      }
      skipDigits();
    }
    final String text = input.substring(start, pos);
    if (pos < input.length() && "dDfF".indexOf(input.charAt(pos)) >= 0) {
      pos++;
      return token(NUM_DOUBLE, text, start);
    }
    if (isDouble) {
      return token(NUM_DOUBLE, text, start);
    }
    final boolean longSuffix = pos < input.length() && (input.charAt(pos) == 'L'
        || input.charAt(pos) == 'l');
    if (longSuffix) {
      pos++;
    }
    try {
      final long value = Long.parseLong(text);
      if (!longSuffix && value <= Integer.MAX_VALUE) {
        return token(NUM_INT, text, start);
      }
      return token(NUM_LONG, text, start);
    } catch (final NumberFormatException e) {
      throw error("number out of range: " + text, start);
    }
  }

  /**
   * Reads a quoted literal and returns its content with escapes resolved.
   *
   * @param quote the quote character.
   * @param start index of the opening quote.
   * @return the content.
   * @throws TokenStreamException if the literal is not closed or holds an unknown escape.
   */
  private String quoted(final char quote, final int start) throws TokenStreamException {
    final StringBuilder text = new StringBuilder();
    pos++;
    while (pos < input.length() && input.charAt(pos) != quote) {
      char c = input.charAt(pos++);
      if (c == '\\') {
        if (pos >= input.length()) {
          break;
        }
        final char escaped = input.charAt(pos++);
        final int index = "nrtbf\"'\\".indexOf(escaped);
        if (index < 0) {
          throw error("unknown escape '\\" + escaped + "'", pos - 2);
        }
        c = "\n\r\t\b\f\"'\\".charAt(index);
      }
      text.append(c);
    }
    if (pos >= input.length()) {
      throw error("unterminated literal", start);
    }
    pos++;
    return text.toString();
  }

  /**
   * Consumes the next character when it is the one given.
   *
   * @param c the character expected.
   * @return whether it was there.
   */
  private boolean follows(final char c) {
    if (pos < input.length() && input.charAt(pos) == c) {
      pos++;
      return true;
    }
    return false;
  }

  /** Consumes a run of digits. */
  private void skipDigits() {
    while (pos < input.length() && isDigit(input.charAt(pos))) {
      pos++;
    }
  }

  /**
   * Makes a token with its column (1-based) set.
   *
   * @param type the token type.
   * @param text the token text.
   * @param start index of its first character.
   * @return the token.
   */
  private static Token token(final int type, final String text, final int start) {
    final CommonToken token = new CommonToken(type, text);
    token.setLine(1);
    token.setColumn(start + 1);
    return token;
  }

  /**
   * Makes the exception for a lexical error.
   *
   * @param message what is wrong.
   * @param index index of the offending character.
   * @return the exception.
   */
  private TokenStreamException error(final String message, final int index) {
    return new TokenStreamException(message + " at column " + (index + 1) + " of \"" + input
        + "\"");
  }

  /**
   * @param c a character.
   * @return whether it is an ASCII digit.
   */
  private static boolean isDigit(final char c) {
    return c >= '0' && c <= '9';
  }

  /**
   * @param c a character.
   * @return whether it may start a name.
   */
  private static boolean isNameStart(final char c) {
    return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == '_';
  }

  /**
   * @param c a character.
   * @return whether it may continue a name.
   */
  private static boolean isNamePart(final char c) {
    return isNameStart(c) || isDigit(c);
  }

}
