package norvora.util.internal.ieg.impl.validation;

import norvora.util.exception.AppException;
import norvora.util.message.IEG;

import java.util.regex.Pattern;

/**
 * Utility methods for validating input strings and identifiers.
 */
public final class Validator {

  // constructor
  private Validator() {

  }

  /**
   * Trims and validates the given <code>String</code>.
   *
   * @param input
   *          The <code>String</code> to validate.
   *
   * @return The valid trimmed input.
   *
   * @throws AppException
   *           if the <code>String</code> is invalid.
   */
  public static String validate(final String input) throws AppException {

    // Null and whitespace-only input are rejected with the same message.
    if (input == null) {
      throw new AppException(IEG.ID_INVALID_INPUT);
    }

    final String trimmedInput = input.trim();

    if (trimmedInput.length() == 0) {
      throw new AppException(IEG.ID_INVALID_INPUT);
    }

    return trimmedInput;
  }

  /**
   * Validates the given <code>String</code>.
   *
   * @param input
   *          The <code>String</code> to validate.
   *
   * @return The valid trimmed input.
   *
   * @throws AppException
   *           if the <code>String</code> is invalid.
   */
  public static String validateNull(final String input) throws AppException {

    if (input == null) {
      throw new AppException(IEG.ID_INVALID_INPUT);
    }

    // Unlike validate, whitespace-only input is accepted here and comes back as "".
    return input.trim();
  }

  /**
   * Trims and validates the given Id.
   *
   * @param id
   *          The Id to validate.
   *
   * @return The valid, trimmed Id.
   *
   * @throws AppException
   *           if the id is invalid.
   */
  public static String validateId(final String id) throws AppException {

    // The id must start with a letter or underscore, continue with word characters, and may end
    // with "$" and digits: "q_1$2" passes, while "1q" and "q$" fail. The whole string must match,
    // so surrounding spaces are rejected and the trim in validate never alters a matched id.
    if (id == null || !Pattern.matches("[a-zA-Z_][\\w]*(\\$[\\d]+)?", id)) {
      throw new AppException(IEG.ID_INVALID_ID).arg(id);
    }
    return validate(id);
  }

}
