package norvora.util.common;

/**
 * Base checked exception of the configuration library shared by the client
 * and the server. It carries a numeric error code.
 */
public class JDEException extends Exception {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception for an error code with the exception that caused it.
   *
   * @param code the error code.
   * @param cause the cause; may be null.
   */
  public JDEException(final int code, final Throwable cause) {
    super("error " + code + (cause == null ? "" : ": " + cause.getMessage()), cause);
  }
}
