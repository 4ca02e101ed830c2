package norvora.util.internal.ieg.impl.definition;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.IEG;
import norvora.util.rules.RulesParameters;
import norvora.util.rules.functor.Adaptor;
import norvora.util.rules.grammar.RulesASTTraverser;

/*
 * This class represents the expression object for the Postcondition
 * for a script definition.
 */
public final class PostconditionExpression {

  /*
   * Id to uniquely identify this Postcondition within the scriptID
   */
  private String id;

  /*
   * Message to display if the expression evaluates to false
   */
  private MultiLanguageTextList message = new MultiLanguageTextList();

  /*
   * Expression to evaluate
   */
  private String expression;


  /*
   * Accessor for message object
   */
  public MultiLanguageTextList getMessage() {
    return message;
  }

  /*
   * Mutator for message object
   */
  public void setMessage(final MultiLanguageTextList message) {
    // Replaces the whole list. The add, modify and remove message methods then work on the new
    // list.
    this.message = message;
  }

  /**
   * This method is the accessor method for the Postcondition Id
   *
   * @return the Id
   */
  public String getID() {
    return id;
  }

  /**
   * This method is the mutator method for the Postcondition Id
   *
   * @param id Id for this Postcondition
   */
  public void setID(final String id) {
    this.id = id;
  }

  /**
   * This method parses the rule expression and evaluates the boolean result
   * with the appropriate rule engine
   *
   * @param dtls the RulesParameters context
   *
   * @return    the boolean postcondition result for this expression
   *
   * @throws AppException      Generic application exception handling
   * @throws InformationalException    Generic informational exception handling
   */
  public boolean getResult(final RulesParameters dtls) throws AppException, InformationalException {

    // An empty expression means no postcondition and passes without parsing or evaluation.
    if (expression.equals("")) {
      return true;
    }
    boolean result = false;
    // The expression is parsed again on every call; nothing from an earlier evaluation is kept.
    try {
      // Get the Parsed Condition from the ASTTraverser
      final Adaptor parsedCondition =
        RulesASTTraverser.getInstance().evaluate(new IEGExpression(expression).parse(), dtls);

      // Now we can evaluate the expression with the parameters from dtls
      final Adaptor adaptor = parsedCondition.getAdaptorValue(dtls);

      // Get the boolean value from the BooleanAdaptor
      if (adaptor instanceof Adaptor.BooleanAdaptor) {
        // A result that is not a boolean adaptor leaves result false. Such an expression fails the
        // postcondition instead of raising an error.
        result = ((Adaptor.BooleanAdaptor) adaptor).getValue(dtls);
      }
    } catch (final AppException ae) {
      // AppException and NullPointerException from parsing or evaluation both become one
      // invalid-postcondition error carrying the expression text, with no cause attached.
      // InformationalException is not caught and passes through unchanged.
      throw new AppException(IEG.ID_INVALID_POSTCONDITION).arg(expression);
    } catch (final NullPointerException npe) {
      throw new AppException(IEG.ID_INVALID_POSTCONDITION).arg(expression);
    }
    return result;
  }

  /**
   * This method adds a message to the multilanguage list of message messages
   *
   * @param locale the locale for this message message
   * @param message the message for this postcondition
   *
   * @throws AppException      Generic application exception handling
   * @throws InformationalException    Generic informational exception handling
   *
   */
  public void addMessage(final String locale, final String message) throws AppException, InformationalException {
    // Fails if the locale already has a message; modifyMessage changes an existing one.
    this.message.addTranslation(locale, message);
  }

  /**
   * This method modifies the message message for the provided locale
   *
   * @param locale the locale for this message message
   * @param message the message for this Postcondition
   *
   * @throws AppException      Generic application exception handling
   */
  public void modifyMessage(final String locale, final String message) throws AppException {
    this.message.modifyTranslation(locale, message);
  }


  /**
   * This method removes the message message translation for the provided locale
   *
   * @param locale the locale whose message message we want to remove
   *
   * @throws AppException      Generic application exception handling
   */
  public void removeMessage(final String locale) throws AppException {
    message.removeTranslation(locale);
  }

  /**
   * This method gets a message message for the specified locale
   *
   * @param locale
   * @return text      message for this Postcondition
   *
   * @throws AppException      Generic application exception handling
   */
  public String getMessageByLocale(final String locale) throws AppException {
    return message.getTranslation(locale);
  }

  /**
   * This method is the accessor method for expression
   *
   * @return expression
   */
  public String getExpression() {
    return expression;
  }

  /**
   * This method is the mutator method for expression
   *
   * @param expression expression for this Postcondition
   */
  public void setExpression(final String expression) {
    this.expression = expression;
  }
}
