package norvora.util.internal.deferredprocessing.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * Class to handle Deferred Processing JMS messages for enacting Deferred
 * Processing mechanism.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface DPQueueHandler {

  /**
   * Handles a DPEnactment JMS message.
   *
   * @param messageID The ID of the message being handled.
   * @param dpProcessName The name of the deferred process to be enacted.
   * @param dpProcessInstanceDataID The ID of the instance data with which the
   * enactment will be started.
   */
  @FacadeMethod(tx = false, audit = false, bizDate = "")
  public void handleDPEnactmentMessage(final String messageID,
    final String dpProcessName, final long dpProcessInstanceDataID)
    throws AppException, InformationalException;

  /**
   * Handles a DPError JMS message.
   *
   * @param messageID The ID of the message being handled.
   * @param messageType The type of the associated failed message body.
   * @param firstMessageItem First item associated to the failed message body.
   * @param secondMessageItem Second item associated to the failed message body.
   * @param errorHandlerClassName The class to use to attempt recovery.
   */
  @FacadeMethod(tx = false, audit = false, bizDate = "")
  public void handleDPError(final String messageID,
    final String messageType, final String firstMessageItem,
    final String secondMessageItem, final String errorHandlerClassName)
    throws AppException, InformationalException;

  /**
   * Handles a DPEnactment message in the same way as
   * {@link #handleDPEnactmentMessage}.
   *
   * @param messageID -- The ID of the Enactment message.
   * @param dpProcessName -- The name of the Process to be enacted.
   * @param dpProcessInstanceDataID -- The ID of the process instance data.
   *
   * @see #handleDPEnactmentMessage(String, String, long)
   */
  void handleDPEnactmentMessageRMI(
    final String messageID, final String dpProcessName,
    final long dpProcessInstanceDataID)
    throws AppException, InformationalException;

  /**
   * Handles a DPError message in the same way as {@link #handleDPError}.
   *
   * @see #handleDPError(String, String, String, String, String)
   */
  void handleDPErrorRMI(
    final String messageID, final String messageType,
    final String firstMessageItem,
    final String secondMessageItem, final String errorHandlerClassName)
    throws AppException, InformationalException;
}
