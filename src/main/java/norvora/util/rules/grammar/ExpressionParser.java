package norvora.util.rules.grammar;

import antlr.Token;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extracts the data-item names that a text or an expression refers to.
 */
public final class ExpressionParser implements JavaTokenTypes {

  /** A name part: a letter or underscore, word characters, an optional "$" version suffix. */
  private static final String kNamePart = "[A-Za-z_]\\w*(?:\\$\\d+)?";

  /** A qualified name with at least one dot inside angle brackets, e.g. "&lt;grp.q1&gt;". */
  private static final Pattern kBracketedName = Pattern.compile("<(" + kNamePart + "(?:\\."
      + kNamePart + ")+)>");

  /** Utility class; not instantiated. */
  private ExpressionParser() {
  }

  /**
   * Returns the qualified names (those containing a dot) that a text or expression refers to, in
   * the order they occur.
   *
   * @param expression the text or expression.
   * @param ignoreLoopCounts accepted for the callers' signature; it changes nothing.
   * @param rdoNamesOnly true to return only the first part of each name (the RDO or group).
   * @param brackets true to read free text and return the names written as "&lt;a.b&gt;" (other
   *     text in angle brackets, such as markup, is ignored); false to read an expression and
   *     return its qualified data-item names, leaving out literals and function names.
   * @return the names; empty when there are none.
   * @throws Exception if brackets is false and the expression holds a lexical error.
   */
  public static List<String> extractTokens(final String expression,
      final boolean ignoreLoopCounts, final boolean rdoNamesOnly, final boolean brackets)
      throws Exception {
    final List<String> names = new ArrayList<String>();
    if (expression == null) {
      return names;
    }
    if (brackets) {
      final Matcher matcher = kBracketedName.matcher(expression);
      while (matcher.find()) {
        names.add(part(matcher.group(1), rdoNamesOnly));
      }
      return names;
    }
    final RulesLexer lexer = new RulesLexer(expression);
    Token token = lexer.nextToken();
    while (token.getType() != EOF) {
      if (token.getType() != IDENT) {
        token = lexer.nextToken();
        continue;
      }
      final StringBuilder name = new StringBuilder(token.getText());
      token = lexer.nextToken();
      while (token.getType() == DOT) {
        token = lexer.nextToken();
        if (token.getType() != IDENT) {
          break;
        }
        name.append('.').append(token.getText());
        token = lexer.nextToken();
      }
      if (token.getType() != LPAREN && name.indexOf(".") > 0) {
        names.add(part(name.toString(), rdoNamesOnly));
      }
    }
    return names;
  }

  /**
   * @param name a qualified name.
   * @param firstOnly whether only its first part is wanted.
   * @return the name or its first part.
   */
  private static String part(final String name, final boolean firstOnly) {
    return firstOnly ? name.substring(0, name.indexOf('.')) : name;
  }

}
