package norvora.util.type;

/**
 * Tells a caller of a read whether the record was found. A read given an indicator sets it and
 * returns null instead of raising RecordNotFoundException.
 */
public class NotFoundIndicator {

  /** Whether the last read that used this indicator found nothing. */
  private boolean notFound;

  /**
   * Returns whether the last read that used this indicator found nothing.
   *
   * @return true when nothing was found.
   */
  public boolean isNotFound() {
    return notFound;
  }

  /**
   * Sets whether the record was not found.
   *
   * @param value true when nothing was found.
   */
  public void setNotFound(final boolean value) {
    notFound = value;
  }
}
