package norvora.util.exception;

import norvora.util.message.INFRASTRUCTURE;

/**
 * Raised when a multi-row read reaches its maximum number of rows. Carries INFRASTRUCTURE.ID_READMULTI_MAX.
 */
public class ReadmultiMaxException extends DatabaseException {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception without message arguments.
   */
  public ReadmultiMaxException() {
    super(INFRASTRUCTURE.ID_READMULTI_MAX);
  }

  /**
   * Creates the exception with the name, key and details as message arguments.
   *
   * @param name the entity or operation name; may be null.
   * @param key the key used; may be null.
   * @param details further details; may be null.
   */
  public ReadmultiMaxException(final String name, final Object key, final Object details) {
    super(INFRASTRUCTURE.ID_READMULTI_MAX);
    arg(name).arg(key).arg(details);
  }
}
