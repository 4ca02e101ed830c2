package norvora.util.internal.ieg.impl.definition;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.impl.utility.TextUtil;
import norvora.util.message.IEG;
import norvora.util.rules.MultilanguageProcessor;
import norvora.util.type.CodeTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MultiLanguageTextList {

  /**
   * A TreeMap keeps getLocales and getTranslations in ascending key order.
   */
  private final Map<String, Text> textMap = new TreeMap<String, Text>();

  /**
   * Adds a translation for a locale that has no translation yet.
   *
   * @param locale
   * @param text
   * @throws AppException if a translation for the locale already exists
   * @throws InformationalException
   */
  public void addTranslation(final String locale, final String text) throws AppException, InformationalException {
    final Text textElement = textMap.get(locale);

    if (null == textElement) {
      textMap.put(locale, new Text(locale, text));
    } else {
      final String tableName = "Locale";
      // The duplicate error names the locale by its description from the Locale code table, not by
      // its code.
      final String description = CodeTable.getOneItem(tableName, locale);

      throw new AppException(IEG.ID_TRANSLATION_ALREADY_EXISTS).arg(description);
    }
  }

  public void modifyTranslation(final String locale, final String text) throws AppException {
    final Text textElement = textMap.get(locale);

    if (null == textElement) {
      throw new AppException(IEG.ID_INVALID_TRANSLATION).arg(locale);
    }

    textElement.setValue(text);
  }

  public void removeTranslation(final String locale) throws AppException {
    // The default locale's translation can never be removed. This check runs before the existence
    // check, so it fails the same way whether or not that translation is present.
    if (locale.equals(TextUtil.getDefaultLocale())) {
      throw new AppException(IEG.ID_DEFAULT_LOCALE_TRANSLATION);
    }

    if (null == textMap.remove(locale)) {
      throw new AppException(IEG.ID_INVALID_TRANSLATION).arg(locale);
    }
  }


  /**
   * Gets the translation for the locale, falling back to the translation for
   * the locale's language.
   *
   * @param locale
   * @return the translated text, or null if no translation is found
   * @throws AppException if the locale is invalid
   */
  public String getTranslation(final String locale) throws AppException {
    Text textElement = textMap.get(locale);

    if (null != textElement) {
        return textElement.getValue();
      }

      // throws an exception for invalid locales
      final String languageString = getLanguageFromLocale(locale);

      // Fallback: with no entry for the exact locale, the entry for its language is used. A locale
      // with no derivable language has already failed in getLanguageFromLocale.
      textElement = textMap.get(languageString);

      if (null != textElement) {
        return textElement.getValue();
      } else {
        return null;
      }
  }


  public static String getLanguageFromLocale(final String locale) throws AppException {

    final String languageString = MultilanguageProcessor
      .getLanguageFromLocaleNoException(locale);
    // A null language becomes the same invalid-translation error used for a missing entry.
    if (null == languageString) {
      throw new AppException(IEG.ID_INVALID_TRANSLATION).arg(locale);
    }
    return languageString;
  }


  public List<Text> getTranslations() {
    // A copy: adding or removing list entries leaves the map unchanged, though the Text objects
    // are shared.
    final List<Text> translations = new ArrayList<Text>(textMap.values());

    return translations;
  }

  public List<String> getLocales() {
    final List<String> locales = new ArrayList<String>(textMap.keySet());

    return locales;
  }

  public ArrayList<Text> getTranslationsForBinding() {
    return null;
  }

  /**
   * Adds the given translations, keyed by their IDs.
   *
   * @param translations
   * @throws AppException if a translation with the same ID already exists
   */
  public void setTranslations(final ArrayList<Text> translations) throws AppException {
    final Iterator<Text> iter = translations.iterator();
    Text textElement = null;
    while (iter.hasNext()) {
      textElement = iter.next();

      // Entries are keyed by Text ID here. On a duplicate the loop stops, and entries added
      // earlier in the same call stay in the map.
      if (textMap.containsKey(textElement.getID())) {
        throw new AppException(IEG.ID_TRANSLATION_ALREADY_EXISTS).arg(textElement.getID());
      }

      textMap.put(textElement.getID(), textElement);
    }
  }
}
