package norvora.util.resources;

/**
 * The server's locale settings.
 */
public final class ProgramLocale {

  /** The default locale property. */
  public static final String kDefaultLocaleProperty = "norvora.environment.default.locale";

  /** The default locale when the property is not set. */
  public static final String kDefaultLocale = "en";

  private ProgramLocale() {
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
