package norvora.util.exception;

/**
 * An {@link AppException} raised by data access.
 */
public class DatabaseException extends AppException {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /**
   * Creates an exception for a catalog entry.
   *
   * @param entry the catalog entry.
   */
  public DatabaseException(final CatEntry entry) {
    super(entry);
  }

  /**
   * Creates an exception for a catalog entry with the exception that caused it.
   *
   * @param entry the catalog entry.
   * @param cause the cause.
   */
  public DatabaseException(final CatEntry entry, final Throwable cause) {
    super(entry, cause);
  }
}
