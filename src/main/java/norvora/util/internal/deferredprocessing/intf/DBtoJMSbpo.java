package norvora.util.internal.deferredprocessing.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * <p>
 * The DBtoJMSbpo BPO is used to trigger and continue the database to JMS
 * transfer.
 * </p>
 */
@BizInterface(BizInterfaceType.FACADE)
public interface DBtoJMSbpo {

  /** Trigger database to JMS transfer. */
  public long triggerTransfer() throws AppException, InformationalException;

  /**
   * Continue a restarted database to JMS transfer of the tickets whose IDs lie
   * between firstID and lastID.
   *
   * @param firstID
   *          Minimum ticketID to transfer.
   * @param lastID
   *          Maximum ticketID to transfer.
   * @param restart
   *          Restart flag.
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "")
  public void continueTransfer(final long firstID, final long lastID,
    final boolean restart) throws AppException, InformationalException;

}
