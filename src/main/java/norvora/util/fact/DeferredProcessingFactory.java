package norvora.util.fact;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;
import norvora.util.intf.DeferredProcessing;
import norvora.util.jms.MessageType;
import norvora.util.jms.NorvoraDestination;
import norvora.util.type.UniqueID;

import java.util.Properties;

/**
 * Hands out the deferred processing implementation. Instance data IDs come from the default key
 * set, and a process is queued as a DPEnactment message on the enactment queue.
 */
public final class DeferredProcessingFactory implements DeferredProcessing {

  /**
   * Private so that instances come only through newInstance.
   */
  private DeferredProcessingFactory() {

  }

  /**
   * A registered DeferredProcessing is reused. Only when none exists is a new one registered.
   *
   * @return the deferred processing implementation.
   */
  public static DeferredProcessing newInstance() {

    DeferredProcessing result = ProcessFactory.getInstance(DeferredProcessing.class);

    if (result == null) {
      result = ProcessFactory.useInstance(new DeferredProcessingFactory());
    }
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public long getNewInstanceDataID() throws AppException, InformationalException {

    return UniqueID.nextUniqueID();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void startProcess(final String processName, final long instDataID)
    throws AppException, InformationalException {

    final Properties items = new Properties();

    items.setProperty(kProcessNameItem, processName);
    items.setProperty(kInstDataIDItem, Long.toString(instDataID));

    final NorvoraDestination queue =
      new NorvoraDestination(kDPEnactmentQueue, kQueueConnectionFactory);

    queue.openConnection();
    try {
      queue.sendParameterizedMessage(MessageType.kDPEnactment, items);
    } finally {
      queue.closeConnection();
    }
  }
}
