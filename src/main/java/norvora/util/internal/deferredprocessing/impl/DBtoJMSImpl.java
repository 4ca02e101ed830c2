package norvora.util.internal.deferredprocessing.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.DBtoJMSInterface;
import norvora.util.internal.deferredprocessing.fact.DBtoJMSbpoFactory;

/**
 * Implementation for the public bo DBToJMS method
 */
public class DBtoJMSImpl implements DBtoJMSInterface {

  /**
   * Triggers the enqueueing of JMS messages in the database.
   * 
   * @return The instance ID to be passed in to the continuations.
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public long triggerTransfer()
      throws AppException,
        InformationalException,
        AppRuntimeException {

    // Delegates to the BPO; the returned value is the instance data ID of the DB_TO_JMS request
    // that was enqueued.
    final long result =
      DBtoJMSbpoFactory.newInstance().triggerTransfer();

    return result;
  }
}
