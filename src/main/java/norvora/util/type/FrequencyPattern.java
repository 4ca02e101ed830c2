package norvora.util.type;

import java.io.Serializable;

/**
 * An immutable frequency pattern (how often something recurs), held in its text form.
 */
public final class FrequencyPattern implements Serializable {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** The pattern's text form. */
  private final String pattern;

  /**
   * Creates a frequency pattern from its text form.
   *
   * @param text the pattern's text form.
   */
  public FrequencyPattern(final String text) {
    pattern = text;
  }

  /**
   * Returns the pattern's text form.
   *
   * @return the text form.
   */
  @Override
  public String toString() {
    return pattern;
  }
}
