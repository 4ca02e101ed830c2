package norvora.util.exception;

import java.util.ArrayList;
import java.util.List;

/**
 * Checked exception that reports the informational messages gathered by an
 * {@link InformationalManager} when an operation fails.
 */
public class InformationalException extends Exception {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** The message texts, in the order they were added. */
  private final List<String> messages;

  /**
   * Creates an exception for the given message texts.
   *
   * @param messageTexts the message texts.
   */
  public InformationalException(final List<String> messageTexts) {
    super();
    messages = new ArrayList<String>(messageTexts);
  }

  /**
   * Returns the message texts, one a line.
   *
   * @return the message texts.
   */
  @Override
  public String getMessage() {
    return String.join(System.lineSeparator(), messages);
  }
}
