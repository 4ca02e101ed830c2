package norvora.util.exception;

/**
 * Kinds of informational message gathered by an {@link InformationalManager}.
 */
public final class InformationalElement {

  /**
   * The kind of an informational message.
   */
  public enum InformationalType {
    /** An error: the operation fails when {@link InformationalManager#failOperation()} is called. */
    kError,
    /** A warning: reported, but the operation goes on. */
    kWarning
  }

  /** Not instantiated. */
  private InformationalElement() {
  }
}
