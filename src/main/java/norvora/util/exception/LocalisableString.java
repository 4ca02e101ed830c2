package norvora.util.exception;

import java.util.ArrayList;
import java.util.List;

/**
 * A message given by a catalog entry and its positional arguments, turned into text on request.
 */
public class LocalisableString {

  /** The catalog entry of the message. */
  private final CatEntry catEntry;

  /** The message arguments, in the order they were added. */
  private final List<Object> args = new ArrayList<Object>();

  /**
   * Creates a message for a catalog entry.
   *
   * @param entry the catalog entry.
   */
  public LocalisableString(final CatEntry entry) {
    catEntry = entry;
  }

  /**
   * Appends a message argument.
   *
   * @param value the argument.
   * @return this message, so calls can be chained.
   */
  public LocalisableString arg(final Object value) {
    args.add(value);
    return this;
  }

  /**
   * Returns the message text in the default locale.
   *
   * @return the message text.
   */
  public String getMessage() {
    return getMessage(null);
  }

  /**
   * Returns the message text in the given locale.
   *
   * @param locale a locale code such as "en" or "en_US"; null for the default locale.
   * @return the message text.
   */
  public String getMessage(final String locale) {
    return catEntry.format(locale, args.toArray());
  }

  /**
   * Returns the message text, as {@link #getMessage()}.
   *
   * @return the message text.
   */
  @Override
  public String toString() {
    return getMessage();
  }
}
