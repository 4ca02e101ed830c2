package norvora.util.internal.deferredprocessing.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.deferredprocessing.struct.DPTicketDtls;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.DateTime;

/**
 *
 * Class to access the DP ticket entity
 *
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface DPTicketAccess {
  /**
   * Closes a ticket indicating the resolution code supplied.
   *
   * @param ticketID
   *          The ID of the ticket to close.
   * @param resolutionCode
   *          The resolution code for the ticket.
   * @param closureTS
   *          The date and time when the ticket was closed.
   *
   */
  void closeDPTicket(long ticketID, String resolutionCode,
    DateTime closureTS) throws AppException, InformationalException;

  /**
   * Creates a ticket with the given details.
   *
   * @param ticketDtls Details of ticket.
   */
  void createProcessTicket(DPTicketDtls ticketDtls)
    throws AppException, InformationalException;

}
