package norvora.util.message;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import norvora.util.exception.CatEntry;

/**
 * Turns catalog entries into text for all message catalogs.
 *
 * <p>A catalog's texts come from the optional properties bundle
 * {@code norvora/util/message/<CATALOG>[_<locale>].properties}, keyed by constant name, whose
 * values are {@link MessageFormat} patterns. When the bundle or the key is missing the text is
 * the catalog and constant name followed by the arguments, for example
 * {@code INFRASTRUCTURE.RUN_ID_KEY_SET_NOT_FOUND: DPTICKET}.
 */
public final class MessageCatalog {

  /** Package of the bundles, as a bundle base name prefix. */
  private static final String kBundlePrefix = "norvora.util.message.";

  /** Bundle lookup restricted to properties files (the catalog enums share the bundles' names). */
  private static final ResourceBundle.Control kControl =
      ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_PROPERTIES);

  /** Not instantiated. */
  private MessageCatalog() {
  }

  /**
   * Returns the text of a catalog entry with its arguments filled in.
   *
   * @param entry the catalog entry.
   * @param locale a locale code such as "en" or "en_US"; null or "" for the default locale.
   * @param args the message arguments, in order; may be null.
   * @return the message text.
   */
  public static String format(final CatEntry entry, final String locale, final Object... args) {
    final Object[] values = args == null ? new Object[0] : args;
    final Locale javaLocale = toLocale(locale);
    String pattern = null;
    try {
      final ResourceBundle bundle =
          ResourceBundle.getBundle(kBundlePrefix + entry.getCatalog(), javaLocale, kControl);
      if (bundle.containsKey(entry.name())) {
        pattern = bundle.getString(entry.name());
      }
    } catch (final MissingResourceException e) {
      // No bundle for this catalog: the entry's name stands for the text.
    }
    if (pattern != null) {
      return new MessageFormat(pattern, javaLocale).format(values);
    }
    final StringBuilder text = new StringBuilder();
    text.append(entry.getCatalog()).append('.').append(entry.name());
    for (int i = 0; i < values.length; i++) {
      text.append(i == 0 ? ": " : ", ").append(values[i]);
    }
    return text.toString();
  }

  /**
   * Converts a locale code such as "en", "en_US" or "en_US_variant" into a Locale.
   *
   * @param locale the locale code; null or "" for the default locale.
   * @return the locale.
   */
  private static Locale toLocale(final String locale) {
    if (locale == null || locale.isEmpty()) {
      return Locale.getDefault();
    }
    final String[] parts = locale.split("_", 3);
    if (parts.length == 1) {
      return new Locale(parts[0]);
    } else if (parts.length == 2) {
      return new Locale(parts[0], parts[1]);
    }
    return new Locale(parts[0], parts[1], parts[2]);
  }
}
