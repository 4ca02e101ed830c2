package norvora.util.internal;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;

/**
 * Starts the transfer of the database-held outbox messages to their destinations.
 */
public interface DBtoJMSInterface {

  /**
   * Queues the transfer as a deferred process.
   *
   * @return the instance data ID of the queued transfer.
   */
  long triggerTransfer() throws AppException, InformationalException, AppRuntimeException;
}
