package norvora.util.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Starts deferred processes. A process named in the DPProcess table is queued with the ID of its
 * instance data; the deferred processing enactment service runs it later, after the queuing
 * transaction has committed, in a transaction of its own.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface DeferredProcessing {

  /** Name of the queue that carries deferred process enactment messages. */
  String kDPEnactmentQueue = "jms/NorvoraDPEnactmentQueue";

  /** Name of the connection factory of the enactment queue. */
  String kQueueConnectionFactory = "jms/NorvoraQueueConnectionFactory";

  /** Message item holding the name of the process to run. */
  String kProcessNameItem = "processName";

  /** Message item holding the instance data ID the process runs with. */
  String kInstDataIDItem = "instDataID";

  /**
   * Allocates a new, unique ID for the instance data of a deferred process.
   *
   * @return the new instance data ID.
   */
  long getNewInstanceDataID() throws AppException, InformationalException;

  /**
   * Queues a deferred process. The message is written in the caller's transaction, so the process
   * runs only if that transaction commits; it is not run inside this call.
   *
   * @param processName the name of the process, as held in the DPProcess table.
   * @param instDataID the ID of the instance data the process runs with.
   */
  void startProcess(final String processName, final long instDataID)
    throws AppException, InformationalException;
}
