package norvora.util.exception;

import norvora.util.message.INFRASTRUCTURE;

/**
 * Raised when no record matches a read, modify or remove. Carries INFRASTRUCTURE.ID_RECORD_NOT_FOUND.
 */
public class RecordNotFoundException extends DatabaseException {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception without message arguments.
   */
  public RecordNotFoundException() {
    super(INFRASTRUCTURE.ID_RECORD_NOT_FOUND);
  }

  /**
   * Creates the exception with the name, key and details as message arguments.
   *
   * @param name the entity or operation name; may be null.
   * @param key the key used; may be null.
   * @param details further details; may be null.
   */
  public RecordNotFoundException(final String name, final Object key, final Object details) {
    super(INFRASTRUCTURE.ID_RECORD_NOT_FOUND);
    arg(name).arg(key).arg(details);
  }
}
