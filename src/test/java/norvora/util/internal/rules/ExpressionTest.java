/*
 * Parses rule expressions into ANTLR trees with `Main.runRulesOn` and evaluates them with
 * `RulesASTTraverser` against a `RulesParameters` holding data items keyed by name. `answers`
 * builds the items that the evaluation tests read. `eval` chains parsing, evaluation and value
 * resolution into one string, so each assertion compares text. Other tests cover the tree shape,
 * syntax errors, name extraction from texts and expressions, and the error raised for missing
 * items, unknown functions, bad operand types and division by zero.
 */
package norvora.util.internal.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import antlr.ANTLRException;
import antlr.collections.AST;

import norvora.util.exception.AppException;
import norvora.util.rules.ItemBase;
import norvora.util.rules.ItemSVR_DOUBLE;
import norvora.util.rules.ItemSVR_INT32;
import norvora.util.rules.ItemSVR_STRING;
import norvora.util.rules.RULES;
import norvora.util.rules.RulesParameters;
import norvora.util.rules.functor.Adaptor;
import norvora.util.rules.functor.IncompatibleOperandTypeException;
import norvora.util.rules.grammar.ExpressionParser;
import norvora.util.rules.grammar.JavaTokenTypes;
import norvora.util.rules.grammar.Main;
import norvora.util.rules.grammar.RulesASTTraverser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Parsing rules expressions and evaluating them over data items.
 */
class ExpressionTest {

  /** Answers: grp.q1 = 3 (int), grp.rate = 1.5, grp.name = "Ann", grp.unset (int, no value). */
  private static RulesParameters answers() throws Exception {
    // Each item goes in with a text value set first, then keyed by its own name; the string item
    // is named "grp$2.name", and expressions must refer to it by that name.
    final RulesParameters parameters = new RulesParameters();
    put(parameters, new ItemSVR_INT32("grp.q1", "", "SVR_INT32", null, "", true, true, null), "3");
    put(parameters, new ItemSVR_DOUBLE("grp.rate", "", "SVR_DOUBLE", null, "", true, true, null),
        "1.5");
    put(parameters, new ItemSVR_STRING("grp$2.name", "", "SVR_STRING", null, "", true, true,
        null), "Ann");
    // A null text leaves this int item with no value, which the tests below read as 0.
    put(parameters, new ItemSVR_INT32("grp.unset", "", "SVR_INT32", null, "", true, true, null),
        null);
    return parameters;
  }

  private static void put(final RulesParameters parameters, final ItemBase item,
      final String value) throws Exception {
    // The value is parsed from text by the item's own type, so a bad value fails here, before the
    // item is registered.
    item.setStringValue(null, value);
    parameters.getData().put(item.getName(), item);
  }

  private static String eval(final String expression, final RulesParameters parameters)
      throws Exception {
    // Evaluation returns an Adaptor; its resolved value is cast to StringResolvable, so every
    // result in these tests is compared as text.
    final Adaptor adaptor = RulesASTTraverser.getInstance().evaluate(Main.runRulesOn(expression),
        parameters);
    return ((Adaptor.StringResolvable) adaptor.getAdaptorValue(parameters))
        .getStringValue(parameters);
  }

  @Test
  void parsesAnExpressionIntoARootWithTheExpressionAsFirstChild() throws Exception {
    // Operator precedence fixes the shape: ">=" is the head, "+" is its first child, and the
    // product is the second operand of "+".
    final AST root = Main.runRulesOn("grp$2.q1 + Persons.current.age * (3 - 1) >= max(1, 2.5)");
    assertEquals(JavaTokenTypes.EXPR, root.getType());
    final AST head = root.getFirstChild();
    assertEquals(JavaTokenTypes.GE, head.getType());
    final AST plus = head.getFirstChild();
    assertEquals("grp$2.q1", plus.getFirstChild().getText());
    assertEquals(JavaTokenTypes.IDENT, plus.getFirstChild().getType());
    // The second child of "+" is the STAR node, so "*" bound tighter than "+".
    assertEquals(JavaTokenTypes.STAR, plus.getFirstChild().getNextSibling().getType());
    // The call is the second child of ">=", holding the name "max" and then the arguments 1 and
    // 2.5.
    final AST call = head.getFirstChild().getNextSibling();
    assertEquals(JavaTokenTypes.METHOD_CALL, call.getType());
    assertEquals("max", call.getFirstChild().getText());
    assertEquals(JavaTokenTypes.NUM_DOUBLE, call.getFirstChild().getNextSibling()
        .getNextSibling().getType());
    assertEquals(JavaTokenTypes.LNOT, Main.runRulesOn("!true").getFirstChild().getType());
    // The escaped quote stays inside the literal, giving one STRING_LITERAL token.
    assertEquals(JavaTokenTypes.STRING_LITERAL, Main.runRulesOn("\"a\\\"b\"").getFirstChild()
        .getType());
  }

  @Test
  void syntaxAndLexicalErrorsGiveAnAntlrException() {
    // Empty input, dangling operators, a doubled dot, an unclosed bracket, assignment, single
    // quotes, an open string, two operands in a row, a single "&", "$" with no digits and an empty
    // argument all fail.
    for (final String bad : new String[] {"", "1 +", "grp..q1", "(1 + 2", "a = 1", "'ab'",
        "\"open", "1 2", "a & b", "grp$.q1", "f(1,)"}) {
      assertThrows(ANTLRException.class, () -> Main.runRulesOn(bad), bad);
    }
  }

  @Test
  void extractsTheQualifiedNamesOfTextsAndExpressions() throws Exception {
    // With the last flag true the input is text: names in angle brackets are returned only when
    // they contain a dot, so the tags <b> and </b> and <nodot> are skipped.
    assertEquals(Arrays.asList("grp.q1", "Rdo.item$2"), ExpressionParser.extractTokens(
        "Hello <grp.q1>, <b>you</b> owe <Rdo.item$2> <nodot>", false, false, true));
    // In expression mode only dotted item names come back: the quoted "a.b", the bare x and the
    // call util.f are all left out.
    assertEquals(Arrays.asList("grp.q1", "Persons.current.age"), ExpressionParser.extractTokens(
        "grp.q1 + max(Persons.current.age, 2) + \"a.b\" + x + util.f(1)", false, false, false));
    // With the middle flag true only the group part of the name is returned, "grp" for "grp.q1".
    assertEquals(Arrays.asList("grp"), ExpressionParser.extractTokens("grp.q1 > 1", false, true,
        false));
    // "#" is not a token, so extraction fails.
    assertThrows(Exception.class, () -> ExpressionParser.extractTokens("a # b", false, false,
        false));
  }

  @Test
  void evaluatesArithmeticComparisonsJoinsAndLogicOverItems() throws Exception {
    final RulesParameters parameters = answers();
    // An integer literal evaluates to an IntegerAdaptor, not a double.
    final Adaptor three = RulesASTTraverser.getInstance().evaluate(Main.runRulesOn("3"),
        parameters);
    assertTrue(three instanceof Adaptor.IntegerAdaptor);
    assertEquals("7", eval("grp.q1 * 2 + 1", parameters));
    // Integer division: 7 / 2 is 3, and 3 - 2 is 1.
    assertEquals("1", eval("7 / 2 - 2", parameters));
    assertEquals("1", eval("grp.q1 % 2", parameters));
    // Int times double gives a double: 3 * 1.5 = 4.5.
    assertEquals("4.5", eval("grp.q1 * grp.rate", parameters));
    // 1.5 + 0.5 = 2.0 prints as "2", with no fraction.
    assertEquals("2", eval("grp.rate + 0.5", parameters));
    // A large double prints in full, "12345678.5", not in exponent form.
    assertEquals("12345678.5", eval("grp.rate + 12345677", parameters));
    assertEquals("-3", eval("-grp.q1", parameters));
    // 5000000000 exceeds the int range, yet 5000000000 + 3 - 3 comes back exact.
    assertEquals("5000000000", eval("5000000000 + grp.q1 - 3", parameters));
    // "+" with a string operand concatenates and prints the int as text.
    assertEquals("Ann has 3", eval("grp$2.name + \" has \" + grp.q1", parameters));
    assertEquals("true", eval("grp.q1 >= 3 && grp$2.name == \"Ann\"", parameters));
    // The left side, !(1.5 < 1), is true, so "||" never evaluates 1 / 0.
    assertEquals("true", eval("!(grp.rate < 1) || 1 / 0 == 0", parameters));
    // 3 != 3 is false and "a" > "b" is false, so the result is false.
    assertEquals("false", eval("grp.q1 != 3 || \"a\" > \"b\"", parameters));
  }

  @Test
  void anUnsetItemReadsAsItsDefaultAndEveryReadIsReported() throws Exception {
    final List<String> read = new ArrayList<String>();
    // Overrides `processDataItem` to record the name of each item read during evaluation.
    final RulesParameters parameters = new RulesParameters() {
      private static final long serialVersionUID = 1L;

      @Override
      public void processDataItem(final ItemBase item) {
        read.add(item.getName());
      }
    };
    // Reuses the items from `answers` inside the recording parameters.
    parameters.getData().putAll(answers().getData());
    assertEquals("0", eval("grp.unset", parameters));
    assertEquals("1", eval("grp.unset + 1", parameters));
    // Each of the two evaluations read the unset item once, and each read was reported.
    assertEquals(Arrays.asList("grp.unset", "grp.unset"), read);
  }

  @Test
  void unknownItemsFunctionsAndWrongTypesAreErrors() throws Exception {
    final RulesParameters parameters = answers();
    final AppException missing = assertThrows(AppException.class,
        () -> eval("grp.q2 + 1", parameters));
    // The AppException is matched against its catalogue entry with `equals`.
    assertTrue(missing.equals(RULES.ID_DATAITEM_MISSING));
    assertTrue(assertThrows(AppException.class, () -> eval("nosuch(1)", parameters))
        .equals(RULES.ID_UNKNOWN_FUNCTION));
    // max(3, 2.5) is 3 and prints with no fraction.
    assertEquals("3", eval("max(grp.q1, 2.5)", parameters));
    assertThrows(IncompatibleOperandTypeException.class, () -> eval("1 + true", parameters));
    assertThrows(IncompatibleOperandTypeException.class, () -> eval("!grp.q1", parameters));
    assertThrows(IncompatibleOperandTypeException.class,
        () -> eval("grp$2.name < 1", parameters));
    assertThrows(IncompatibleOperandTypeException.class, () -> eval("max(\"a\", 1)", parameters));
    // The unset item reads as 0, so dividing by it raises the division-by-zero entry.
    assertTrue(assertThrows(AppException.class, () -> eval("grp.q1 / grp.unset", parameters))
        .equals(RULES.ID_DIVISION_BY_ZERO));
  }
}
