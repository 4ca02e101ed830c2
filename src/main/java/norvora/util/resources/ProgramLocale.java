package norvora.util.resources;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;

/**
 * The server's locale settings.
 */
public final class ProgramLocale {

  /** The default locale property. */
  public static final String kDefaultLocaleProperty = "norvora.environment.default.locale";

  /** The default locale when the property is not set. */
  public static final String kDefaultLocale = "en";

  /** The loader of users' locales, created by name. */
  private static final String kUserLocaleLoaderClass =
    "norvora.util.internal.misc.impl.ProgramLocaleLoaderImpl";

  private ProgramLocale() {
  }

  /**
   * Reads a user's default locale, for the work the host runs for the user
   * when its client names no locale.
   *
   * @param userName a user of the Users table.
   * @return the user's default locale, or the default server locale when the
   * user has none.
   * @throws AppException RecordNotFoundException when the user does not exist.
   * @throws InformationalException when the read reports one.
   */
  public static String getDefaultUserLocale(final String userName)
    throws AppException, InformationalException {
    final ProgramLocaleLoader loader;

    try {
      loader = (ProgramLocaleLoader) Class.forName(kUserLocaleLoaderClass)
        .getDeclaredConstructor().newInstance();
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
    final String locale = loader.readDefaultUserLocale(userName);

    return StringUtil.isNullOrEmpty(locale) ? getDefaultServerLocale() : locale;
  }

  /**
   * @return the server's default locale, e.g. "en" or "en_US".
   */
  public static String getDefaultServerLocale() {
    final String value = Configuration.getProperty(kDefaultLocaleProperty);

    return StringUtil.isNullOrEmpty(value) ? kDefaultLocale : value;
  }

  /**
   * Parses a locale of the form language[_COUNTRY[_variant]].
   *
   * @param locale the locale text.
   * @return the locale, or null when the text is not of that form.
   */
  public static java.util.Locale parseLocale(final String locale) {
    if (locale == null || !locale.matches("[a-zA-Z]{2,8}(_[a-zA-Z0-9]*(_\\w+)?)?")) {
      return null;
    }
    final String[] parts = locale.split("_", 3);

    if (parts.length == 1) {
      return new java.util.Locale(parts[0]);
    } else if (parts.length == 2) {
      return new java.util.Locale(parts[0], parts[1]);
    }
    return new java.util.Locale(parts[0], parts[1], parts[2]);
  }
}
