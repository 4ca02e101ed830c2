package norvora.util.exception;

import norvora.util.message.INFRASTRUCTURE;

/**
 * Raised when an insert clashes with an existing record's key. Carries INFRASTRUCTURE.ID_DUPLICATE_RECORD.
 */
public class DuplicateRecordException extends DatabaseException {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception without message arguments.
   */
  public DuplicateRecordException() {
    super(INFRASTRUCTURE.ID_DUPLICATE_RECORD);
  }

  /**
   * Creates the exception with the name, key and details as message arguments.
   *
   * @param name the entity or operation name; may be null.
   * @param key the key used; may be null.
   * @param details further details; may be null.
   */
  public DuplicateRecordException(final String name, final Object key, final Object details) {
    super(INFRASTRUCTURE.ID_DUPLICATE_RECORD);
    arg(name).arg(key).arg(details);
  }
}
