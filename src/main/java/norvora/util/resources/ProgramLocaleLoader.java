package norvora.util.resources;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Reads a user's default locale from where the program keeps it.
 */
public interface ProgramLocaleLoader {

  /**
   * @param userName the user.
   * @return the user's default locale.
   * @throws AppException when the user cannot be read.
   * @throws InformationalException when the read reports one.
   */
  String readDefaultUserLocale(String userName) throws AppException,
    InformationalException;
}
