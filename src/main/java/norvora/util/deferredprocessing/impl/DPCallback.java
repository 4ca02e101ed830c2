package norvora.util.deferredprocessing.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Application callback for a deferred process whose enactment message failed. The class is named
 * by the property norvora.custom.deferredprocessing.dpcallback and needs a public no-argument
 * constructor.
 */
public interface DPCallback {

  /**
   * Handles the failure of a deferred process.
   *
   * @param processName the name of the process that failed.
   * @param instDataID the instance data ID the process ran with.
   */
  void dpHandleError(final String processName, final long instDataID)
    throws AppException, InformationalException;
}
