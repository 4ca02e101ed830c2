/*
 * Receives deferred-processing queue messages and hands each one to a new enactment service.
 * Enactment messages start the named process with the given instance data ID. Error messages must
 * carry the enactment message type, and are then passed to the service's error handler along with
 * the recovery class name. Any AppException raised is marked loggable and rethrown unchanged. The
 * RMI variants delegate directly, so both entry points behave the same.
 */
package norvora.util.internal.deferredprocessing.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.deferredprocessing.fact.DPEnactmentServiceQFactory;
import norvora.util.jms.MessageType;
import norvora.util.message.INFRASTRUCTURE;

/**
 * Class to handle Deferred Processing reads from the Deferred Processing Enactment
 * Queue.
 */
public class DPQueueHandler extends norvora.util.internal.deferredprocessing.base.DPQueueHandler {

  /**
   * {@inheritDoc}
   */
  @Override
  public void handleDPEnactmentMessage(final String messageID,
    final String dpProcessName, final long dpProcessInstanceDataID)
    throws AppException, InformationalException {

    // A new service instance is obtained per message, so no state is shared between calls.
    final norvora.util.internal.deferredprocessing.intf.DPEnactmentServiceQ dpEnactmentServiceQ = DPEnactmentServiceQFactory.newInstance();

    try {
      dpEnactmentServiceQ.dpStartProcess(dpProcessName,
        dpProcessInstanceDataID);
    } catch (final AppException e) {
      // Ensure the exception is logged before it is rethrown.
      e.setLoggable(true);
      throw e;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void handleDPError(final String messageID,
    final String messageType, final String firstMessageItem,
    final String secondMessageItem, final String errorHandlerClassName)
    throws AppException, InformationalException {

    try {
      // Any other type, including null, raises the unreadable-message error with the type as its
      // argument. The catch below then marks it loggable.
      if (!MessageType.kDPEnactment.toString().equals(messageType)) {
        final AppException e = new AppException(INFRASTRUCTURE.ID_ERR_UNREADABLE_MESSAGE);
        e.arg(messageType);
        throw e;
      }
      // Items are positional: the first is the process name, and the second is passed on unparsed
      // as the ticket ID string.
      final String processName = firstMessageItem;
      final String processInstanceDataID = secondMessageItem;
      final norvora.util.internal.deferredprocessing.intf.DPEnactmentServiceQ dpEnactmentServiceQObj = DPEnactmentServiceQFactory.newInstance();
      dpEnactmentServiceQObj.dpHandleError(processName,
        processInstanceDataID, errorHandlerClassName);
    } catch (final AppException e) {
      // Ensure the exception is logged before it is rethrown.
      e.setLoggable(true);
      throw e;
    }
  }

  @Override
  public void handleDPEnactmentMessageRMI(final String messageID,
    final String dpProcessName, final long dpProcessInstanceDataID)
    throws AppException, InformationalException {
    // messageID is accepted but never used by the delegate.
    handleDPEnactmentMessage(messageID, dpProcessName, dpProcessInstanceDataID);
  }

  @Override
  public void handleDPErrorRMI(final String messageID,
    final String messageType, final String firstMessageItem,
    final String secondMessageItem, final String errorHandlerClassName)
    throws AppException, InformationalException {
    handleDPError(messageID, messageType, firstMessageItem, secondMessageItem,
      errorHandlerClassName);
  }
}
