package norvora.util.internal.deferredprocessing.impl;

import norvora.util.exception.AppRuntimeException;

/**
 * Unchecked exception type for throwing unrecoverable exceptions in deferred processing.
 *
 * E.g. a checked exception type thrown while setting up deferred processing infrastructure.
 */
public class UnrecoverableDPException extends AppRuntimeException {

  /**
   * Serialization version identifier.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Construct a UnrecoverableDPException with the given throwable.
   * @param t the throwable to wrap.
   */
  public UnrecoverableDPException(final Throwable t) {
    // The cause is kept, so a checked exception can cross non-throwing boundaries without losing
    // its original trace.
    super(t);
  }

}
