package norvora.util.internal.deferredprocessing.sample.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Business methods that the tests' DPProcess rows name.
 */
public interface SampleProcess {

  /** Records the run. */
  void run(long ticketID, long instDataID, boolean flag)
    throws AppException, InformationalException;

  /** Fails. */
  void fail(long ticketID, long instDataID, boolean flag)
    throws AppException, InformationalException;
}
