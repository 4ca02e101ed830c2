package norvora.util.dataaccess;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Processing applied to each row of a multi-row read, in the order the rows are read.
 *
 * @param <T> the row struct
 */
public abstract class ReadmultiOperation<T> {

  /**
   * Processes one row.
   *
   * @param dtls a new struct holding the row
   * @return true to go on with the next row, false to stop reading
   * @throws AppException to abort the read
   * @throws InformationalException to abort the read
   */
  public abstract boolean operation(T dtls) throws AppException, InformationalException;
}
