package norvora.util.internal.misc.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.fact.UsersFactory;
import norvora.util.internal.security.intf.Users;
import norvora.util.internal.security.struct.UserLocale;
import norvora.util.internal.security.struct.UsersKey;
import norvora.util.resources.ProgramLocaleLoader;

/**
 * Used to load a program locale from the database.
 *
 */
public final class ProgramLocaleLoaderImpl implements
  ProgramLocaleLoader {

  /**
   * Reads the user's default locale from the Users table.
   *
   * @param username The name of the user to be read from Norvora Administration
   *                 Subsystem
   *
   * @return The default locale of username supplied.
   *
   * @throws AppException A generic Exception signature.
   *
   * @throws InformationalException A generic Exception signature.
   */
  public String readDefaultUserLocale(String username) throws AppException,
      InformationalException {

    Users usersObj = UsersFactory.newInstance();
    UsersKey usersKey = new UsersKey();

    // Setup key
    usersKey.userName = username;

    // Exceptions from the read propagate unchanged; no fallback locale is applied here.
    UserLocale userLocale = usersObj.readLocale(usersKey);

    // Finally return default locale.
    return userLocale.defaultLocale;

  }
}
