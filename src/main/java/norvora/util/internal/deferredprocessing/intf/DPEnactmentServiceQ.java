package norvora.util.internal.deferredprocessing.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.deferredprocessing.struct.DPTicketDescriptor;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * BPO for deferred processing enactment messages.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface DPEnactmentServiceQ {

  /**
   * Initiates execution of a deferred processing process.
   *
   * @param dpProcessName The name of the deferred process.
   * @param dpProcessInstanceDataID The ID of the instance data with which the
   * deferred process will be started.
   */
  void dpStartProcess(String dpProcessName, long dpProcessInstanceDataID)
    throws AppException, InformationalException;

  /**
   * Executes the ticket represented by <code>ticketDescriptor</code>.
   *
   * @param ticketDescriptor The descriptor for the ticket to be enacted.
   */
  void executeTicket(DPTicketDescriptor ticketDescriptor)
    throws AppException, InformationalException;

  /**
   * Handles the error associated to a failed ticket.
   *
   * @param processName The name of the process to which the ticket belongs.
   * @param ticketID The ID of the ticket that was enacted when the error
   * occurred.
   * @param errorHandledClass The class to use to attempt recovery.
   */
  void dpHandleError(String processName, String ticketID,
    String errorHandledClass) throws AppException, InformationalException;
}
