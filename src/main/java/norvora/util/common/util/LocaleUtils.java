package norvora.util.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Locale helpers: parse a locale string and list the locales to try, most
 * specific first.
 */
public final class LocaleUtils {

  /** The separator between language, country and variant. */
  private static final String kSeparator = "_";

  /**
   * Not instantiable.
   */
  private LocaleUtils() {
  }

  /**
   * Parses a locale string of the form language, language_COUNTRY or
   * language_COUNTRY_variant, for example en, en_US.
   *
   * @param localeString the locale string; may be null or empty.
   * @return the locale, or null when the string is null or empty.
   */
  public static Locale parseLocale(final String localeString) {

    if (localeString == null || localeString.trim().length() == 0) {
      return null;
    }
    final String[] parts = localeString.trim().split(kSeparator, 3);

    if (parts.length == 1) {
      return new Locale(parts[0]);
    } else if (parts.length == 2) {
      return new Locale(parts[0], parts[1]);
    }
    return new Locale(parts[0], parts[1], parts[2]);
  }

  /**
   * Lists the locales to try for a locale, most specific first, ending with
   * null (no locale). For example en_US gives en_US, en, null; null gives
   * null only.
   *
   * @param locale the locale; may be null.
   * @return the fallback locales.
   */
  public static Locale[] getFallbackLocales(final Locale locale) {

    final List<Locale> fallbacks = new ArrayList<Locale>();

    if (locale != null) {
      final String language = locale.getLanguage();
      final String country = locale.getCountry();

      if (locale.getVariant().length() > 0) {
        fallbacks.add(new Locale(language, country, locale.getVariant()));
      }
      if (country.length() > 0) {
        fallbacks.add(new Locale(language, country));
      }
      if (language.length() > 0) {
        fallbacks.add(new Locale(language));
      }
    }
    fallbacks.add(null);
    return fallbacks.toArray(new Locale[fallbacks.size()]);
  }
}
