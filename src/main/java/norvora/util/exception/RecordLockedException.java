package norvora.util.exception;

import norvora.util.message.INFRASTRUCTURE;

/**
 * Raised when a record stays locked by another transaction. Carries INFRASTRUCTURE.ID_RECORD_LOCKED.
 */
public class RecordLockedException extends DatabaseException {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception without message arguments.
   */
  public RecordLockedException() {
    super(INFRASTRUCTURE.ID_RECORD_LOCKED);
  }

  /**
   * Creates the exception with the name, key and details as message arguments.
   *
   * @param name the entity or operation name; may be null.
   * @param key the key used; may be null.
   * @param details further details; may be null.
   */
  public RecordLockedException(final String name, final Object key, final Object details) {
    super(INFRASTRUCTURE.ID_RECORD_LOCKED);
    arg(name).arg(key).arg(details);
  }
}
