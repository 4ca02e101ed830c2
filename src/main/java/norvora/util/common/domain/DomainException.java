package norvora.util.common.domain;

/**
 * A failure to find or build a domain, with a message saying what failed.
 */
public class DomainException extends Exception {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /**
   * @param message what failed.
   */
  public DomainException(final String message) {
    super(message);
  }
}
