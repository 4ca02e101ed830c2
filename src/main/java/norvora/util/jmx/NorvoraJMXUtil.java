package norvora.util.jmx;

import java.util.concurrent.Callable;

import norvora.util.jmx.internal.NorvoraJMXTimer;

/**
 * Runs work and records its statistics (calls, failures, elapsed time) under
 * a label. The JMX timer publishes the recorded statistics once a period.
 */
public final class NorvoraJMXUtil {

  /**
   * Not instantiable.
   */
  private NorvoraJMXUtil() {
  }

  /**
   * Calls the callable and records the call under the label.
   *
   * @param <V> the result type.
   * @param callable the work to run.
   * @param label the name the call is recorded under.
   * @param user the user the work runs for.
   * @return the callable's result.
   * @throws CallableException if the callable throws; its cause is the
   * callable's exception.
   */
  public static <V> V runAndRecord(final Callable<V> callable,
    final String label, final String user) throws CallableException {

    final long start = System.nanoTime();
    boolean failed = true;

    try {
      final V result = callable.call();

      failed = false;
      return result;
    } catch (final Exception e) {
      throw new CallableException(e);
    } finally {
      NorvoraJMXTimer.record(label, user,
        (System.nanoTime() - start) / 1000000L, failed);
    }
  }

  /**
   * Wraps the exception thrown by the work that runAndRecord ran.
   */
  public static class CallableException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception.
     *
     * @param cause the exception the work threw.
     */
    public CallableException(final Exception cause) {
      super(cause);
    }
  }
}
