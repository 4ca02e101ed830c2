package norvora.util.exception;

import norvora.util.message.INFRASTRUCTURE;

/**
 * Unchecked exception that carries an {@link AppException}, so a catalog-keyed error can cross
 * methods that declare no checked exceptions. {@link #getAppException()} never returns null.
 */
public class AppRuntimeException extends RuntimeException {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** The carried exception. */
  private final AppException appException;

  /**
   * Wraps an exception. An AppException is carried as it is, and so is the one an
   * AppRuntimeException carries; any other cause is carried inside a new AppException for
   * INFRASTRUCTURE.RUN_ID_RUNTIME.
   *
   * @param cause the exception to wrap.
   */
  public AppRuntimeException(final Throwable cause) {
    super(cause);
    if (cause instanceof AppException) {
      appException = (AppException) cause;
    } else if (cause instanceof AppRuntimeException) {
      appException = ((AppRuntimeException) cause).getAppException();
    } else {
      appException = new AppException(INFRASTRUCTURE.RUN_ID_RUNTIME, cause);
    }
  }

  /**
   * Creates an exception for a catalog entry.
   *
   * @param entry the catalog entry.
   */
  public AppRuntimeException(final CatEntry entry) {
    super();
    appException = new AppException(entry);
  }

  /**
   * Creates an exception for a catalog entry with the exception that caused it.
   *
   * @param entry the catalog entry.
   * @param cause the cause.
   */
  public AppRuntimeException(final CatEntry entry, final Throwable cause) {
    super(cause);
    appException = new AppException(entry, cause);
  }

  /**
   * Returns the carried exception.
   *
   * @return the AppException; never null.
   */
  public AppException getAppException() {
    return appException;
  }

  /**
   * Returns the catalog entry of the carried exception.
   *
   * @return the catalog entry.
   */
  public CatEntry getCatEntry() {
    return appException.getCatEntry();
  }

  /**
   * Returns the message text of the carried exception.
   *
   * @return the message text.
   */
  @Override
  public String getMessage() {
    return appException.getMessage();
  }
}
