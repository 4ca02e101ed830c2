package norvora.util.rules.functor;

import norvora.util.exception.AppException;
import norvora.util.rules.RULES;

/**
 * Raised when a value or operand of a rules expression has a type that the operation, function
 * or caller cannot take. Carries RULES.ID_INCOMPATIBLE_OPERAND_TYPE with the offending class name.
 */
public class IncompatibleOperandTypeException extends AppException {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception.
   *
   * @param className the name of the class that is not accepted.
   */
  public IncompatibleOperandTypeException(final String className) {
    super(RULES.ID_INCOMPATIBLE_OPERAND_TYPE);
    arg(className);
  }

}
