package norvora.util.common.tab;

import norvora.util.common.JDEException;

/**
 * Raised when a tab configuration document cannot be read from its resource
 * store or cannot be parsed.
 */
public class ConfigurationException extends JDEException {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception for an error code with the exception that caused it.
   *
   * @param code the error code.
   * @param cause the cause; may be null.
   */
  public ConfigurationException(final int code, final Throwable cause) {
    super(code, cause);
  }
}
