package norvora.util.internal.deferredprocessing.impl;

import norvora.util.deferredprocessing.impl.DPCallback;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.fact.DeferredProcessingFactory;
import norvora.util.internal.BizMethod;
import norvora.util.internal.BizTransaction;
import norvora.util.internal.deferredprocessing.fact.DPErrorInformationFactory;
import norvora.util.internal.deferredprocessing.fact.DPErrorInformationOverflowFactory;
import norvora.util.internal.deferredprocessing.fact.DPProcessInstanceFactory;
import norvora.util.internal.deferredprocessing.fact.DPTicketAccessFactory;
import norvora.util.internal.deferredprocessing.intf.DPErrorInformation;
import norvora.util.internal.deferredprocessing.intf.DPErrorInformationOverflow;
import norvora.util.internal.deferredprocessing.intf.DPProcessInstance;
import norvora.util.internal.deferredprocessing.struct.DPErrorInformationDtls;
import norvora.util.internal.deferredprocessing.struct.DPErrorInformationKey;
import norvora.util.internal.deferredprocessing.struct.DPErrorInformationOverflowDtls;
import norvora.util.internal.deferredprocessing.struct.DPErrorInformationOverflowKey;
import norvora.util.internal.deferredprocessing.struct.DPProcessInstFinishTime;
import norvora.util.internal.deferredprocessing.struct.DPProcessInstanceDtls;
import norvora.util.internal.deferredprocessing.struct.DPProcessInstanceKey;
import norvora.util.internal.deferredprocessing.struct.DPTicketDescriptor;
import norvora.util.internal.deferredprocessing.struct.DPTicketDtls;
import norvora.util.intf.DeferredProcessing;
import norvora.util.jmx.NorvoraJMXUtil;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;
import norvora.util.type.UniqueID;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Callable;

import javax.ejb.EJBContext;

import org.apache.commons.lang.exception.ExceptionUtils;

/**
 * Implementation for remote bizmethod dpStartProcess(), which will process the
 * process definition table.
 */

public class DPEnactmentServiceQ extends
  norvora.util.internal.deferredprocessing.base.DPEnactmentServiceQ {

  /**
   * Performs the appropriate processing on the ticket created.
   * <p>
   * {@inheritDoc}
   */
  @Override
  public void dpStartProcess(final String processName,
    final long instDataID)
      throws AppException {

    try {

      final DPTicketDescriptor ticketDescriptorObj =
        new DPTicketDescriptor();
      final DPTicketDtls ticketDtlsObj = new DPTicketDtls();
      final norvora.util.internal.deferredprocessing.intf.DPTicketAccess dpTicketAccessObj =
        DPTicketAccessFactory.newInstance();
      final DeferredProcessing deferredProcessingObj =
        DeferredProcessingFactory.newInstance();
      final DPProcessInstance dpProcessInstance =
        DPProcessInstanceFactory.newInstance();
      final DPProcessInstanceDtls dpProcessInstanceDtls =
        new DPProcessInstanceDtls();
      final DPProcessInstanceKey dpProcessInstanceKey =
        new DPProcessInstanceKey();
      final DPProcessInstFinishTime dpProcessInstFinishTime =
        new DPProcessInstFinishTime();

      // One timestamp serves as both the instance start time and the ticket creation time.
      final DateTime creationTS = DateTime.getCurrentDateTime();
      // processInstID identifies this audit record only. instDataID is the ID that links the audit
      // row, the ticket and the invoked method.
      final long processInstID =
        deferredProcessingObj.getNewInstanceDataID();

      // Audit the deferred processing instance
      dpProcessInstanceDtls.instanceID = processInstID;
      dpProcessInstanceDtls.processName = processName;
      dpProcessInstanceDtls.instDataID = instDataID;
      dpProcessInstanceDtls.startTime = creationTS;
      dpProcessInstance.insert(dpProcessInstanceDtls);

      final DeferredProcess defProcess =
        DeferredProcess.getDeferredProcess(processName);

      // Populate ticketDtls struct and insert into DPTicket table
      ticketDtlsObj.ticketID =
        UniqueID.nextUniqueID("DPTICKET");
      ticketDtlsObj.instDataID = instDataID;
      // The ticket is inserted with status WS1 and resolution RC4. It is closed with RC1 only if
      // executeTicket returns normally.
      ticketDtlsObj.status = "WS1";
      ticketDtlsObj.resolutionCode = "RC4";
      ticketDtlsObj.processName = processName;
      ticketDtlsObj.processInstID = processInstID;
      ticketDtlsObj.creationTS = creationTS;
      ticketDtlsObj.interfaceName = defProcess.getInterfaceName();
      ticketDtlsObj.methodName = defProcess.getMethodName();
      ticketDtlsObj.ticketType = defProcess.getTicketType();
      ticketDtlsObj.subject = defProcess.getSubject();

      dpTicketAccessObj.createProcessTicket(ticketDtlsObj);

      ticketDescriptorObj.ticketID = ticketDtlsObj.ticketID;
      ticketDescriptorObj.instDataID = ticketDtlsObj.instDataID;
      ticketDescriptorObj.methodName = ticketDtlsObj.methodName;
      ticketDescriptorObj.interfaceName = ticketDtlsObj.interfaceName;
      ticketDescriptorObj.ticketType = ticketDtlsObj.ticketType;
      ticketDescriptorObj.processName = ticketDtlsObj.processName;
      ticketDescriptorObj.creationTS = ticketDtlsObj.creationTS;

      // The business method runs synchronously inside this call. An exception here skips both the
      // ticket closure and the finish time.
      executeTicket(ticketDescriptorObj);

      final DateTime closureTS = DateTime.getCurrentDateTime();

      // Close the ticket and set the DPProcessInstance.finishTime
      dpTicketAccessObj.closeDPTicket(ticketDtlsObj.ticketID,
        "RC1", closureTS);

      dpProcessInstanceKey.instanceID = processInstID;
      dpProcessInstFinishTime.finishTime = closureTS;

      dpProcessInstance.setFinishTime(dpProcessInstanceKey,
        dpProcessInstFinishTime);

    } catch (final InformationalException e) {

      // Only InformationalException is wrapped with the process name and instance data ID.
      // AppException passes through unchanged.
      final AppException ae = new AppException(
        INFRASTRUCTURE.ID_ERR_DP_ENACTMENT, e).arg(processName).arg(
          instDataID);

      throw ae;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void dpHandleError(final String processName,
    final String processInstanceDataID, final String errorHandlerClassName)
      throws AppException {

    try {
      final DPCallback dpCallbackObj =
        DPCallbackFactory.newInstance(errorHandlerClassName);
      // The ID is parsed after the callback is loaded. A non-numeric ID throws an unwrapped
      // NumberFormatException.
      final long longDataID = Long.parseLong(processInstanceDataID);

      dpCallbackObj.dpHandleError(processName, longDataID);

    } catch (final InformationalException e) {

      final AppException ae =
        new AppException(INFRASTRUCTURE.ID_ERR_DP_ERROR_HANDLER, e);

      throw ae;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void executeTicket(final DPTicketDescriptor ticketDescr)
      throws AppException, AppRuntimeException {

    try {
      // The run is recorded under the label "[DPE] <process> - <method> - executeTicket" for the
      // program user.
      NorvoraJMXUtil.runAndRecord(new Callable<Void>() {

        @Override
        public Void call() throws AppException, AppRuntimeException {

          executeBizMethod(ticketDescr);
          return null;
        }
      }, "[DPE] " + ticketDescr.processName + " - "
        + ticketDescr.methodName + " - " + "executeTicket",
        TransactionInfo.getProgramUser());
    } catch (final NorvoraJMXUtil.CallableException e) {
      // An AppException or AppRuntimeException from executeBizMethod reaches the caller as it is.
      if (e.getCause() instanceof AppException) {
        throw (AppException) e.getCause();
      }
      throw (RuntimeException) e.getCause();
    }
  }

  /**
   * This method will execute the business method. If the business method throws
   * an exception writeDPErrorInformation () will be called internally before
   * throwing an AppException.
   *
   * @param ticketDescr
   *          DPTicket information
   *
   * @throws AppException
   *           Thrown if the business method could not be invoked or throws an
   *           exception
   * @throws AppRuntimeException
   *           Thrown if the error information could not be written
   */
  private void executeBizMethod(final DPTicketDescriptor ticketDescr)
      throws AppException, AppRuntimeException {

    final String invokeMethod =
      ticketDescr.interfaceName + "." + ticketDescr.methodName;

    // The business method is looked up by the key "<interfaceName>.<methodName>".
    final BizMethod bizMethod = BizMethod.get(invokeMethod);

    // Invoke the business method
    try {

      // The factory method is static, so it is invoked with no target and no arguments.
      final Object bizObject =
        bizMethod.getFactoryMethod().invoke((Object[]) null,
          (Object[]) null);

      // The method receives the ticket ID, the instance data ID and a flag.
      // Boolean.valueOf("False") is false, so the flag is always false.
      bizMethod.getMethod().invoke(bizObject,
        ticketDescr.ticketID, ticketDescr.instDataID,
        Boolean.valueOf("False"));

    } catch (final InvocationTargetException ite) {

      // Will write error information next and throw an AppException with the
      // exception thrown by the business method as its cause.
      writeDPErrorInformation(ite.getCause(), ticketDescr.instDataID,
        ticketDescr.processName, ticketDescr.creationTS);

      final AppException ae =
        new AppException(INFRASTRUCTURE.ID_ERR_DP_METHOD,
          ite.getTargetException()).arg(invokeMethod);

      throw ae;

    } catch (final Exception e) {

      // Will write error information next and throw an AppException with the
      // exception as its cause.
      writeDPErrorInformation(e, ticketDescr.instDataID,
        ticketDescr.processName, ticketDescr.creationTS);

      final AppException ae = new AppException(
        INFRASTRUCTURE.ID_ERR_DP_ENACTMENT_SERVICE, e)
          .arg(invokeMethod);

      throw ae;
    }
  }

  /**
   * Updates the database to write Error Information by calling the
   * DPErrorInformation method insert(). This method will also convert the
   * exception stack trace into a String representation.
   *
   * @param exception
   *          Exception to be inserted into the database
   * @param instDataID
   *          The instance data ID of the ticket
   * @param processName
   *          The process name of the ticket
   * @param currentTime
   *          Timestamp representing the creation time of the ticket
   *
   * @throws AppRuntimeException
   */
  private void writeDPErrorInformation(final Throwable exception,
    final long instDataID, final String processName,
    final DateTime currentTime) {

    TransactionInfo localTransaction = null;
    final EJBContext oldContext = TransactionInfo.getEJBContext();

    // If not running in an application server, use a local JDBC transaction
    if (!Configuration.runningInAppServer()) {
      // The caller's transaction info is backed up so that it can be restored after the local
      // transaction, whether that transaction succeeds or fails.
      TransactionInfo.backUpTransactionInfo();
      // get the transaction object
      localTransaction =
        TransactionInfo.setTransactionInfo(
          TransactionInfo.TransactionType.kOnline, new DPErrorTransaction(),
          oldContext, null);
    }

    try {

      // suspend the transaction that happened before this
      // transaction happens
      if (Configuration.runningInAppServer()) {
        // Inside an application server, the caller's transaction is suspended so these inserts
        // commit independently of it.
        TransactionInfo.suspendTransaction();
      } else {
        localTransaction.begin();
      }

      // Insert into DPErrorInformation
      final DPErrorInformation errorInformationObj = DPErrorInformationFactory
        .newInstance();
      final DPErrorInformationDtls dpErrorInformationDtls =
        new DPErrorInformationDtls();

      dpErrorInformationDtls.instDataID = instDataID;
      dpErrorInformationDtls.exceptionDesc =
        ExceptionUtils.getRootCauseMessage(exception);
      dpErrorInformationDtls.processName = processName;
      dpErrorInformationDtls.invocationTime = currentTime;
      dpErrorInformationDtls.overFlowInd = true;

      try {
        final DPErrorInformationKey dpErrorInformationKey =
          new DPErrorInformationKey();

        dpErrorInformationKey.instDataID = instDataID;

        // Removing before inserting keeps at most one error row per instDataID. A missing earlier
        // row is expected and ignored.
        errorInformationObj.remove(dpErrorInformationKey);
      } catch (final RecordNotFoundException rnfe) {
        // No previous error to be deleted
      }

      errorInformationObj.insert(dpErrorInformationDtls);

      // Conversion of the exception stack trace to a String representation
      final DPErrorInformationOverflow overflowObj =
        DPErrorInformationOverflowFactory.newInstance();
      final DPErrorInformationOverflowDtls overFlowDetails =
        new DPErrorInformationOverflowDtls();

      overFlowDetails.instDataID = instDataID;
      overFlowDetails.exceptionDesc = ExceptionUtils
        .getFullStackTrace(exception);

      try {
        final DPErrorInformationOverflowKey overflowKey =
          new DPErrorInformationOverflowKey();

        overflowKey.instDataID = instDataID;

        // The same one-row-per-instDataID rule applies to the overflow table.
        overflowObj.remove(overflowKey);
      } catch (final RecordNotFoundException rnfe) {
        // No previous error to be deleted
      }

      overflowObj.insert(overFlowDetails);

      // resuming the transaction
      if (Configuration.runningInAppServer()) {
        TransactionInfo.resumeTransaction(false);
      } else {
        localTransaction.commit();
        localTransaction.closeConnection();
        TransactionInfo.restoreTransactionInfo();
      }

    } catch (final Throwable e) {
      if (Configuration.runningInAppServer()) {
        try {
          // A failure while resuming is only printed, so the exception thrown below still carries
          // the original error.
          TransactionInfo.resumeTransaction(true);
        } catch (final Exception ex) {
          ex.printStackTrace(System.out);
        }
      } else {
        if (localTransaction != null) {
          localTransaction.rollback();
          localTransaction.closeConnection();
        }
        TransactionInfo.restoreTransactionInfo();
      }
      // Any failure here surfaces as AppRuntimeException and replaces the AppException the caller
      // was about to throw.
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Deferred Processing rollback transaction.
   */
  static class DPErrorTransaction implements BizTransaction {

    /**
     * This supplies the name and the transactional flag for the local JDBC transaction used
     * outside an application server.
     */
    public String getName() {
      return ("DPError Transaction");
    }

    public boolean transactional() {
      return true;
    }
  }
}
