package norvora.util.dataaccess;

import norvora.util.exception.ReadmultiMaxException;
import norvora.util.type.ValueList;

/**
 * Collects the rows of a multi-row read into a list, up to an optional maximum.
 *
 * @param <T> the row struct
 */
public class StandardReadmultiOperation<T> extends ReadmultiOperation<T> {

  /** Most rows kept; 0 for no limit. */
  private final int max;

  /** The list the rows are added to, by reference. */
  private final ValueList<T> target;

  /** Whether {@link #onMaximumReached()} is called when a row arrives beyond the maximum. */
  private final boolean notifyMaximum;

  /**
   * Creates the operation.
   *
   * @param max most rows kept; 0 for no limit
   * @param target the list the rows are added to
   * @param notifyMaximum whether {@link #onMaximumReached()} is called when a row arrives
   *        while the list already holds max rows
   */
  public StandardReadmultiOperation(final int max, final ValueList<T> target,
    final boolean notifyMaximum) {
    this.max = max;
    this.target = target;
    this.notifyMaximum = notifyMaximum;
  }

  /**
   * Adds the row to the list, or stops the read when the list already holds the maximum.
   *
   * @param dtls the row
   * @return false once the maximum is reached
   * @throws ReadmultiMaxException if {@link #onMaximumReached()} raises it
   */
  @Override
  public boolean operation(final T dtls) throws ReadmultiMaxException {
    if (max > 0 && target.size() >= max) {
      if (notifyMaximum) {
        onMaximumReached();
      }
      return false;
    }
    target.add(dtls);
    return true;
  }

  /**
   * Called when a row arrives while the list already holds the maximum. The default keeps the
   * partial list; a subclass may raise the exception instead.
   *
   * @throws ReadmultiMaxException to fail the read
   */
  public void onMaximumReached() throws ReadmultiMaxException {
  }
}
