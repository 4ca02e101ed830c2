/*
 * Reads and updates the default locale on the current program user's Users record, keyed by
 * TransactionInfo.getProgramUser(). getLocale returns the record's locale code together with its
 * version number. setLocale reads the same record and writes a modified copy only when the stored
 * locale differs from the requested one.
 */
package norvora.util.internal.userpreference.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.fact.UsersFactory;
import norvora.util.internal.security.intf.Users;
import norvora.util.internal.security.struct.UsersDtls;
import norvora.util.internal.security.struct.UsersKey;
import norvora.util.internal.userpreference.struct.LocaleCodeWithVersionNumber;
import norvora.util.transaction.TransactionInfo;

/**
 * Allows maintaining the user's locale
 */
public class UserLocaleApi extends norvora.util.internal.userpreference.base.UserLocaleApi {

  /**
   * Returns the user's locale
   *
   * @return LocaleCodeWithVersionNumber Default locale
   */
  @Override
  public LocaleCodeWithVersionNumber getLocale()
    throws AppException, InformationalException {

    UsersKey usersKey = new UsersKey();

    usersKey.userName = TransactionInfo.getProgramUser();
    UsersDtls userDtls = UsersFactory.newInstance().read(usersKey);

    LocaleCodeWithVersionNumber locale = new LocaleCodeWithVersionNumber();

    locale.localeCode = userDtls.defaultLocale;
    // The record's version number is returned with the locale, so a caller can pass it back to
    // setLocale.
    locale.versionNumber = userDtls.versionNo;

    return locale;

  }

  /**
   * Sets the user's locale
   *
   * @param locale the locale code and version number to store
   */
  @Override
  public void setLocale(LocaleCodeWithVersionNumber locale)
    throws AppException, InformationalException {

    Users users = null;

    users = UsersFactory.newInstance();

    UsersKey usersKey = new UsersKey();

    usersKey.userName = TransactionInfo.getProgramUser();
    UsersDtls userDtls = users.read(usersKey, true);

    UsersDtls details;

    // When the locale is unchanged, nothing is written and the caller's version number is ignored;
    // equals is called on the stored locale, so that value must not be null.
    if (!userDtls.defaultLocale.equals(locale.localeCode)) {
      details = new UsersDtls();
      // The copy starts from the values that were read, so only the locale and version fields
      // below differ from the stored record.
      details.assign(userDtls);

      details.defaultLocale = locale.localeCode;
      // The version number comes from the caller, not from the record that was just read.
      details.versionNo = locale.versionNumber;

      users.modify(usersKey, details);
    }

  }
}
