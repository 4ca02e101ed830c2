package norvora.util.rules.grammar;

import antlr.collections.AST;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.rules.RULES;
import norvora.util.rules.RulesParameters;
import norvora.util.rules.functor.Adaptor;
import norvora.util.rules.functor.Functors;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a parsed rules expression into a typed adaptor tree over rules parameters. The adaptor's
 * class tells the expression's type before any value is computed; its value is computed from the
 * parameters when asked for. Stateless and shared.
 */
public final class RulesASTTraverser implements JavaTokenTypes {

  /** The single instance. */
  private static final RulesASTTraverser kInstance = new RulesASTTraverser();

  /** Created once. */
  private RulesASTTraverser() {
  }

  /**
   * @return the traverser.
   */
  public static RulesASTTraverser getInstance() {
    return kInstance;
  }

  /**
   * Builds the adaptor of a parsed expression. Names are looked up in the rules parameters now,
   * to fix their type, and read again each time the value is computed.
   *
   * @param ast a tree from {@link Main#runRulesOn(String)}, or any of its expression nodes.
   * @param rulesParameters the data the expression refers to.
   * @return the adaptor.
   * @throws AppException RULES.ID_DATAITEM_MISSING for a name with no data item,
   *     RULES.ID_UNKNOWN_FUNCTION for an unknown function, IncompatibleOperandTypeException for
   *     operands of the wrong type, RULES.ID_RULES_EXPRESSION_PARSING_ERROR for a node that is
   *     no expression.
   * @throws InformationalException not raised here; declared for the callers.
   */
  public Adaptor evaluate(final AST ast, final RulesParameters rulesParameters)
      throws AppException, InformationalException {
    final AST first = ast.getFirstChild();
    switch (ast.getType()) {
      case EXPR:
        return evaluate(first, rulesParameters);
      case NUM_INT:
        return new Adaptor.IntegerAdaptor(Integer.parseInt(ast.getText()));
      case NUM_LONG:
        return new Adaptor.LongAdaptor(Long.parseLong(ast.getText()));
      case NUM_DOUBLE:
        return new Adaptor.DoubleAdaptor(Double.parseDouble(ast.getText()));
      case BOOLEAN_LITERAL:
        return new Adaptor.BooleanAdaptor(Boolean.parseBoolean(ast.getText()));
      case STRING_LITERAL:
      case CHAR_LITERAL:
        return new Adaptor.StringAdaptor(ast.getText());
      case IDENT:
        return Functors.dataItem(ast.getText(), rulesParameters.getDataItem(ast.getText()));
      case METHOD_CALL:
        final List<Adaptor> arguments = new ArrayList<Adaptor>();
        for (AST argument = first.getNextSibling(); argument != null;
            argument = argument.getNextSibling()) {
          arguments.add(evaluate(argument, rulesParameters));
        }
        return Functors.function(first.getText(), arguments);
      case UNARY_MINUS:
        return Functors.negate(evaluate(first, rulesParameters));
      case LNOT:
        return Functors.not(evaluate(first, rulesParameters));
      default:
        break;
    }
    if (first == null || first.getNextSibling() == null) {
      throw new AppException(RULES.ID_RULES_EXPRESSION_PARSING_ERROR).arg(ast.getText());
    }
    final Adaptor left = evaluate(first, rulesParameters);
    final Adaptor right = evaluate(first.getNextSibling(), rulesParameters);
    switch (ast.getType()) {
      case PLUS:
      case MINUS:
      case STAR:
      case DIV:
      case MOD:
        return Functors.arithmetic(ast.getText(), left, right);
      case LAND:
      case LOR:
        return Functors.logical(ast.getText(), left, right);
      case EQUAL:
      case NOT_EQUAL:
      case LT:
      case LE:
      case GT:
      case GE:
        return Functors.compare(ast.getText(), left, right);
      default:
        throw new AppException(RULES.ID_RULES_EXPRESSION_PARSING_ERROR).arg(ast.getText());
    }
  }

}
