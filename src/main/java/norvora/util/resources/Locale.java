package norvora.util.resources;

import java.util.Arrays;

/**
 * The program's locale rules.
 */
public final class Locale {

  /** The fallback locale property; unset, the default server locale is the fallback. */
  public static final String kFallbackLocaleProperty = "norvora.environment.fallback.locale";

  private Locale() {
  }

  /**
   * @return the locale to fall back on when a text is missing in the asked
   * locale and its language; never null.
   */
  public static String getFallbackLocale() {
    final String value = Configuration.getProperty(kFallbackLocaleProperty);

    return value == null ? ProgramLocale.getDefaultServerLocale() : value;
  }

  /**
   * @param locale a locale text such as "en_US".
   * @return true when it parses and names a known language (and country, when
   * one is given).
   */
  public static boolean isValidLocale(final String locale) {
    final java.util.Locale parsed = ProgramLocale.parseLocale(locale);

    return parsed != null
      && Arrays.asList(java.util.Locale.getISOLanguages()).contains(parsed.getLanguage())
      && (parsed.getCountry().length() == 0
        || Arrays.asList(java.util.Locale.getISOCountries()).contains(parsed.getCountry()));
  }
}
