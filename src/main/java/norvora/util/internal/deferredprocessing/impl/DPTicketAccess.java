package norvora.util.internal.deferredprocessing.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.deferredprocessing.fact.DPTicketFactory;
import norvora.util.internal.deferredprocessing.intf.DPTicket;
import norvora.util.internal.deferredprocessing.struct.DPTicketDtls;
import norvora.util.internal.deferredprocessing.struct.DPTicketKey;
import norvora.util.type.DateTime;

/**
 * Class to access the DP ticket entity
 */
public abstract class DPTicketAccess extends
    norvora.util.internal.deferredprocessing.base.DPTicketAccess {
  /**
   * Creates a ticket with the given details.
   *
   * @param ticketDtls Details of ticket.
   */
  @Override
  public void createProcessTicket(final DPTicketDtls ticketDtls)
    throws DatabaseException, AppException, InformationalException {
    // The details are inserted as given; no fields are defaulted here.
    final DPTicket ticketDetails = DPTicketFactory.newInstance();
    ticketDetails.insert(ticketDtls);
  }

  /**
   * Closes the ticket with the given resolution code and closure timestamp.
   *
   * @param ticketID       ID of ticket to close.
   * @param resolutionCode Ticket resolution code.
   * @param closureTS      Ticket closure timestamp.
   */
  @Override
  public void closeDPTicket(final long ticketID, final String resolutionCode,
    final DateTime closureTS) throws DatabaseException, AppException,
    InformationalException {
    final DPTicket ticketObj = DPTicketFactory.newInstance();
    final DPTicketKey ticketKey = new DPTicketKey();
    DPTicketDtls ticketDtls = new DPTicketDtls();

    ticketKey.ticketID = ticketID;

    // The full record is read first so that modify writes back every other field unchanged. Only
    // the resolution code, status and closure time are replaced.
    ticketDtls = ticketObj.read(ticketKey);

    ticketDtls.resolutionCode = resolutionCode;
    // The status is always set to this fixed code, whatever resolution code is supplied.
    ticketDtls.status = "WS4";
    ticketDtls.closureTS = closureTS;

    ticketObj.modify(ticketKey, ticketDtls);
  }
}
