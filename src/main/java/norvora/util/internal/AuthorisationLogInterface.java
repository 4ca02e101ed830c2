package norvora.util.internal;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Records authorisation failures in the authorisation log.
 */
public interface AuthorisationLogInterface {

  /**
   * Records that a user was refused an identifier.
   *
   * @param userName the user.
   * @param identifierName the identifier (e.g. the SID) refused.
   * @throws AppException when the entry cannot be written.
   * @throws InformationalException when the write reports one.
   */
  void logFailure(String userName, String identifierName)
    throws AppException, InformationalException;
}
