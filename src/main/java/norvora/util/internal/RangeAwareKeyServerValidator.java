package norvora.util.internal;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Checks the configured group ranges of the range-aware key server.
 */
public interface RangeAwareKeyServerValidator {

  /**
   * @throws AppException when the configured ranges are not valid.
   * @throws InformationalException when a read reports one.
   */
  void validate() throws AppException, InformationalException;
}
