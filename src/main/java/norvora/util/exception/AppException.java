package norvora.util.exception;

import java.util.ArrayList;
import java.util.List;

/**
 * Checked exception identified by a message catalog entry, carrying the positional arguments of
 * its message. {@link #equals(Object)} is true for the catalog entry the exception was made with,
 * so callers can test {@code e.equals(CATALOG.ENTRY)}.
 */
public class AppException extends Exception {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** The catalog entry identifying the message. */
  private final CatEntry catEntry;

  /** The message arguments, in the order they were added. */
  private final List<Object> args = new ArrayList<Object>();

  /** Whether the exception should be logged where it is handled. */
  private boolean loggable;

  /**
   * Creates an exception for a catalog entry.
   *
   * @param entry the catalog entry.
   */
  public AppException(final CatEntry entry) {
    super();
    catEntry = entry;
  }

  /**
   * Creates an exception for a catalog entry with the exception that caused it.
   *
   * @param entry the catalog entry.
   * @param cause the cause.
   */
  public AppException(final CatEntry entry, final Throwable cause) {
    super(cause);
    catEntry = entry;
  }

  /**
   * Appends a message argument.
   *
   * @param value the argument.
   * @return this exception, so calls can be chained.
   */
  public AppException arg(final Object value) {
    args.add(value);
    return this;
  }

  /**
   * Returns the catalog entry the exception was made with.
   *
   * @return the catalog entry.
   */
  public CatEntry getCatEntry() {
    return catEntry;
  }

  /**
   * Marks whether the exception should be logged where it is handled.
   *
   * @param value true to have it logged.
   */
  public void setLoggable(final boolean value) {
    loggable = value;
  }

  /**
   * Returns whether the exception should be logged where it is handled.
   *
   * @return true when marked loggable.
   */
  public boolean isLoggable() {
    return loggable;
  }

  /**
   * Returns the message text of the entry with the arguments filled in.
   *
   * @return the message text.
   */
  @Override
  public String getMessage() {
    return catEntry.format(null, args.toArray());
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

  /**
   * True when the argument is this exception's catalog entry, or an AppException made with the
   * same entry.
   *
   * @param other a catalog entry or an exception.
   * @return whether the entries match.
   */
  @Override
  public boolean equals(final Object other) {
    if (other instanceof AppException) {
      return catEntry.equals(((AppException) other).catEntry);
    }
    return catEntry.equals(other);
  }

  /**
   * Returns the hash code of the catalog entry, to match {@link #equals(Object)}.
   *
   * @return the hash code.
   */
  @Override
  public int hashCode() {
    return catEntry.hashCode();
  }
}
