package norvora.util.exception;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers informational messages (errors and warnings) during an operation, so that all of them
 * are reported together.
 */
public class InformationalManager {

  /** The messages (AppException or LocalisableString), in the order they were added. */
  private final List<Object> messages = new ArrayList<Object>();

  /** Whether an error was added. */
  private boolean errorAdded;

  /**
   * Adds a message given as an exception.
   *
   * @param msg the message.
   * @param fieldName the name of the field the message concerns; "" for none.
   * @param type the kind of message.
   */
  public void addInformationalMsg(final AppException msg, final String fieldName,
      final InformationalElement.InformationalType type) {
    add(msg, type);
  }

  /**
   * Adds a message given as a localisable string.
   *
   * @param msg the message.
   * @param fieldName the name of the field the message concerns; "" for none.
   * @param type the kind of message.
   */
  public void addInformationalMsg(final LocalisableString msg, final String fieldName,
      final InformationalElement.InformationalType type) {
    add(msg, type);
  }

  /**
   * Throws an InformationalException carrying every message added when at least one of them is
   * an error; does nothing otherwise.
   *
   * @throws InformationalException when an error was added.
   */
  public void failOperation() throws InformationalException {
    if (errorAdded) {
      throw new InformationalException(texts());
    }
  }

  /**
   * Returns the texts of the messages added, in order.
   *
   * @return the message texts; empty when none was added.
   */
  public String[] obtainInformationalAsString() {
    return texts().toArray(new String[0]);
  }

  /**
   * Records a message and whether it is an error.
   *
   * @param msg the message.
   * @param type the kind of message.
   */
  private void add(final Object msg, final InformationalElement.InformationalType type) {
    messages.add(msg);
    if (type == InformationalElement.InformationalType.kError) {
      errorAdded = true;
    }
  }

  /**
   * Returns the texts of the messages added.
   *
   * @return the message texts.
   */
  private List<String> texts() {
    final List<String> result = new ArrayList<String>();
    for (final Object msg : messages) {
      result.add(msg.toString());
    }
    return result;
  }
}
