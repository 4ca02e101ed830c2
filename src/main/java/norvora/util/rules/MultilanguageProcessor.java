package norvora.util.rules;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Locale helpers for multi-language texts.
 */
public final class MultilanguageProcessor {

  /** A locale code: a language, then optionally a country and a variant, joined by "_". */
  private static final Pattern kLocale =
      Pattern.compile("([a-zA-Z]{2,3})(?:_([a-zA-Z]{2}|\\d{3})(?:_\\w+)?)?");

  /** Utility class; not instantiated. */
  private MultilanguageProcessor() {
  }

  /**
   * Returns the language of a locale code, e.g. "en" for "en_US" or "en".
   *
   * @param locale the locale code.
   * @return the language in lower case, or null if the text is no locale code.
   */
  public static String getLanguageFromLocaleNoException(final String locale) {
    if (locale == null) {
      return null;
    }
    final Matcher matcher = kLocale.matcher(locale);
    return matcher.matches() ? matcher.group(1).toLowerCase() : null;
  }

}
