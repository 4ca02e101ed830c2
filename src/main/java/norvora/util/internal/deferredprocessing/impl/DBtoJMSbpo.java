package norvora.util.internal.deferredprocessing.impl;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.exception.RecordLockedException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.fact.DeferredProcessingFactory;
import norvora.util.internal.misc.struct.JMSLiteMessageDtls;
import norvora.util.intf.DeferredProcessing;
import norvora.util.jms.NorvoraDestination;
import norvora.util.jms.MessageType;
import norvora.util.jms.jmslite.JMSLiteDestination;
import norvora.util.jms.jmslite.JMSLiteEngine;
import norvora.util.jms.jmslite.JMSLiteMessage;
import norvora.util.jms.jmslite.dataaccess.DBToJmsIndicatorWrapper;
import norvora.util.jms.jmslite.dataaccess.JMSLiteDataAccess;
import norvora.util.jms.jmslite.dataaccess.JMSLiteDataAccessFactory;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Configuration;
import norvora.util.resources.Trace;
import norvora.util.transaction.TransactionInfo;

import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;

/**
 * Implementation of the DBToJMS indicator BPO methods.
 */
public abstract class DBtoJMSbpo extends
  norvora.util.internal.deferredprocessing.base.DBtoJMSbpo {

  /** name of the process specified in DEFERRED_PROCESS_DEFINITION table */
  private static final String kDbToJMSProcessName = "DB_TO_JMS";

  /**
   * Keyed by JMS destination name. An entry is added the first time a destination is seen in a
   * block and is reused for every later message to it, so each destination opens only one
   * connection per block.
   */
  private final HashMap<String, NorvoraDestination> cachedNorvoraDestinationsMap =
    new HashMap<String, NorvoraDestination>();

  /**
   * @return A map of NorvoraDestinations, keyed on the name of the JMS
   *         destinations
   */
  public HashMap<String, NorvoraDestination> getCachedNorvoraDestinationMap() {
    return cachedNorvoraDestinationsMap;
  }

  /**
   * Triggers the enqueueing of JMS messages in the database.
   * 
   * {@inheritDoc}
   */
  @Override
  public long triggerTransfer()
      throws AppException,
        InformationalException {

    // The request goes through the deferred processing framework under DB_TO_JMS, and its ticket
    // carries this ID as instDataID.
    final long result = enqueueContinuationRequest();

    if (Trace.atLeast(Trace.kTraceOn)) {
      final LocalisableString msg = new LocalisableString(
        INFRASTRUCTURE.LOG_ID_INF_DBTOJMS_REQUESTED);

      msg.arg(result);
      Trace.kTopLevelLogger.info(msg);
    }
    return result;
  }

  /**
   * Processes a continuation request to transfer a block of deferred
   * processing messages from database to JMS.
   * 
   * {@inheritDoc}
   */
  @Override
  public void continueTransfer(
      final long ticketID, final long instDataID, final boolean flag)
      throws AppException,
        InformationalException {

    final int messagesPerTransaction;
    final Integer messagesPerTransactionSetting =
      Configuration
        .getIntProperty("norvora.batchlauncher.dbtojms.messagespertransaction");

    // A missing, zero or negative setting falls back to 512 messages per transaction.
    if ((messagesPerTransactionSetting != null)
        && (messagesPerTransactionSetting.intValue() > 0)) {
      messagesPerTransaction = messagesPerTransactionSetting;
    } else {
      messagesPerTransaction = 512;
    }

    if (Trace.atLeast(Trace.kTraceOn)) {
      final LocalisableString msg = new LocalisableString(
        INFRASTRUCTURE.LOG_ID_INF_DBTOJMS_BLOCK_TRANSFER_STARTED);

      msg.arg(instDataID);
      msg.arg(messagesPerTransaction);
      Trace.kTopLevelLogger.info(msg);
    }

    // process one block but stop if we come across a message that has been
    // updated (conflict with another transaction)
    final JMSLiteDataAccess jmsLiteDataAccess =
      JMSLiteDataAccessFactory.newInstance();
    // The handler stops the read after blockSize messages, or at the first message another
    // transaction has removed or locked.
    final ProcessOneBlockOperation readmultiHandler =
      new ProcessOneBlockOperation(
        messagesPerTransaction, instDataID);
    final DBToJmsIndicatorWrapper key = new DBToJmsIndicatorWrapper();

    // Only rows flagged for DB-to-JMS transfer are read.
    key.dbToJmsIndicator = true;
    // The handler's operation is called once per row and returns false to end the read early.
    try {
      jmsLiteDataAccess.readAllByType(key, readmultiHandler);
    } finally {
      // This closes every connection opened for this block, whether the read ended at the block
      // limit, at a conflict or when the rows ran out.
      readmultiHandler.closeJMSConnections();
    }

    // If there any messages remaining in this instance, enqueue a request
    // to process the queue again for the next block then log the details of
    // what was processed by this transaction. Otherwise log info about this
    // being the last transaction for this instance. Note that this log is not
    // completely accurate if a message which was moved by this transaction
    // then gets updated by another concurrent transaction but it wouldn't be
    // possible to figure this out without contacting all the JMS servers. It
    // shouldn't happen very often and is not serious in terms of missing
    // messages - they will still be detected as updated and back off
    // occur and will be picked up by the job running from the next
    // background role.
    if (readmultiHandler.isMessagesRemaining()) {

      // continuation will use a new instance ID so that ID's up in number
      // incrementally. This will be used in logs to see what in what order and
      // when the DB Indicator messages were swept.
      final long instanceDataIDForContinuation = enqueueContinuationRequest();

      if (Trace.atLeast(Trace.kTraceOn)) {
        final LocalisableString msg = new LocalisableString(
          INFRASTRUCTURE.LOG_ID_INF_DBTOJMS_TRANSFERRED_SOME_MESSAGES);

        msg.arg(instDataID);
        msg.arg(readmultiHandler.getNumberOfMessagesProcessed());
        msg.arg(messagesPerTransaction);
        msg.arg(TransactionInfo.getProgramExecutionTime());
        msg.arg(instanceDataIDForContinuation);
        Trace.kTopLevelLogger.info(msg);
      }
    } else {
      if (Trace.atLeast(Trace.kTraceOn)) {
        final LocalisableString msg = new LocalisableString(
          INFRASTRUCTURE.LOG_ID_INF_DBTOJMS_TRANSFERRED_ALL_MESSAGES);

        msg.arg(instDataID);
        msg.arg(readmultiHandler.getNumberOfMessagesProcessed());
        msg.arg(messagesPerTransaction);
        msg.arg(TransactionInfo.getProgramExecutionTime());
        Trace.kTopLevelLogger.info(msg);
      }
    }
  }

  /**
   * @param messageType
   *
   * @return The correct MessageType based on the property value
   *         specified
   */
  public MessageType getMessageTypeFromMessage(final String messageType) {

    MessageType msgType = null;

    // Any other type string gives null. A null argument throws NullPointerException.
    if (messageType.equals("DPEnactment")) {
      msgType = MessageType.kDPEnactment;
    } else if (messageType
      .equals("WorkflowEnactment")) {
      msgType = MessageType.kWorkflowEnactment;
    } else if (messageType
      .equals("WorkflowActivity")) {
      // The type string "WorkflowActivity" maps to kActivityExecution, not to a name matching the
      // string.
      msgType = MessageType.kActivityExecution;
    } else if (messageType
      .equals("InvalidateCache")) {
      msgType = MessageType.kInvalidateCache;
    }

    return msgType;
  }

  /**
   * Enqueues a request (using the deferred processing framework) to transfer
   * messages from the database to JMS.
   *
   * @return The instance data ID for the request
   * @throws AppException
   * @throws InformationalException
   * @throws AppRuntimeException
   */
  private long enqueueContinuationRequest()
      throws AppException,
        InformationalException,
        AppRuntimeException {

    final DeferredProcessing deferredProcessingObj =
      DeferredProcessingFactory.newInstance();
    // A fresh ID is used for each request, including each continuation, so the IDs rise across the
    // blocks of one sweep.
    final long instanceDataID = deferredProcessingObj
      .getNewInstanceDataID();

    deferredProcessingObj.startProcess(kDbToJMSProcessName, instanceDataID);

    return instanceDataID;
  }

  /**
   * Operation for readmulti that sends each message to the appropriate JMS
   * queue using a cached JMS connection.
   */
  private class ProcessOneBlockOperation extends
    ReadmultiOperation<JMSLiteMessageDtls> {

    /**
     * Creates a read multi operation.
     *
     * @param blockSize
     *          The number of messages to move in each execution of the
     *          operation
     * @param instDataID
     *          The instance data ID for this move operation
     */
    public ProcessOneBlockOperation(final int blockSize,
      final long instDataID) {
      this.blockSize = blockSize;
      this.instDataID = instDataID;
    }

    private final int blockSize;

    private final long instDataID;

    private int numOfMessagesProcessed;

    private boolean messagesRemaining;

    @Override
    public boolean operation(final JMSLiteMessageDtls dtlsStruct)
        throws AppException,
          InformationalException {

      // The limit is checked on the row after the last allowed one. With blockSize 512, a table of
      // 513 rows sends 512 and sets messagesRemaining on the 513th call. A table of exactly 512
      // rows sends all of them, and messagesRemaining stays false.
      if (numOfMessagesProcessed >= blockSize) {
        messagesRemaining = true;
        return false;
      }

      JMSLiteMessage messageFromDatabaseRecord;

      try {
        messageFromDatabaseRecord =
          JMSLiteEngine.getMessageFromDatabaseRecord(dtlsStruct);
      } catch (final RecordNotFoundException e) {
        // A missing or locked row means another transaction has taken or updated this message. The
        // block stops here with no continuation requested.
        logBackedOffMessages();
        messagesRemaining = false;

        return false;
      } catch (final RecordLockedException e) {
        logBackedOffMessages();
        messagesRemaining = false;

        return false;
      }

      final JMSLiteDestination jmsLiteDestination;

      try {
        // This assumes each stored message is a JMS Message whose destination is a
        // JMSLiteDestination.
        jmsLiteDestination =
          (JMSLiteDestination) ((Message) messageFromDatabaseRecord)
            .getJMSDestination();
      } catch (final JMSException e1) {
        final AppException ae =
          new AppException(INFRASTRUCTURE.RUN_ID_RUNTIME, e1);

        throw ae;
      }
      final NorvoraDestination dest =
        getCachedNorvoraDestination(jmsLiteDestination.getDestinationName());

      // get the properties (both the primary properties and the
      // payload)
      Properties props;
      String jmsType = "";

      try {
        // A failure reading the properties is wrapped as an unchecked AppRuntimeException, while
        // the destination and type failures become AppException.
        props = getProperties((Message) messageFromDatabaseRecord);
      } catch (final JMSException e2) {
        throw new AppRuntimeException(
          INFRASTRUCTURE.RUN_ID_ERR_JMS_INIT_FAILED, e2);
      }

      try {
        jmsType = ((Message) messageFromDatabaseRecord).getJMSType();
      } catch (final JMSException jmse) {
        final AppException ae =
          new AppException(INFRASTRUCTURE.RUN_ID_RUNTIME, jmse);

        throw ae;
      }
      // An unrecognised JMS type gives a null MessageType, which is passed on as it is.
      final MessageType messageType =
        getMessageTypeFromMessage(jmsType);

      // the real norvora destination will put it on the correct Norvora
      // queue/topic
      dest.sendParameterizedMessage(messageType, props);
      // The count is only incremented after the send returns.
      numOfMessagesProcessed++;
      return true;
    }

    /**
     * @return Whether messages still exist on the database to process.
     */
    public boolean isMessagesRemaining() {
      return messagesRemaining;
    }

    /**
     * @return The number of messages that were moved from the database
     *         queue to a JMS queue.
     */
    public int getNumberOfMessagesProcessed() {
      return numOfMessagesProcessed;
    }

    /**
     * Writes a log saying messages were detected as updated (rolled back to
     * avoid conflict with another transaction).
     */
    private void logBackedOffMessages() {

      final LocalisableString msg = new LocalisableString(
        INFRASTRUCTURE.LOG_ID_INF_DBTOJMS_CONFLICT);

      msg.arg(instDataID);
      Trace.kTopLevelLogger.info(msg);
    }

    /**
     * Reuses previous connections as opposed to opening a new one for each
     * message, since, for certain type of JMS connections, it can be expensive
     * to open and close a JMS connection.
     *
     * The DBToJMS indicator inbox & outbox tables contain a destination name.
     * This value is set when a message is enqueued. This destination name will
     * be translated to a correspond Publish/Subscribe topic or Point to Point
     * queue (JMS connection) when the message is being de-queued to a JMS
     * repository.
     *
     * @param destinationName
     *          The name of the JMS destination of the message.
     *
     * @return The connection, or a new connection if there was no existing
     *         connection to this destination.
     */
    private NorvoraDestination getCachedNorvoraDestination(
      final String destinationName) {

      NorvoraDestination result;
      final Object cachedObject =
        getCachedNorvoraDestinationMap().get(destinationName);

      // The same connection factory name is used for every destination.
      if (cachedObject == null) {

        final String connectionFactoryName =
          "jms/NorvoraQueueConnectionFactory";
        final String destination = destinationName;

        result = new NorvoraDestination(destination, connectionFactoryName);

        // The connection is opened before the destination is cached, so every entry is open when
        // it is stored.
        result.openConnection();
        getCachedNorvoraDestinationMap().put(destinationName, result);
      } else {
        result = (NorvoraDestination) cachedObject;
      }
      return result;
    }

    /**
     * Closes all JMS connections opened up using this DB queue reader
     */
    protected void closeJMSConnections() {

      // Each cached connection is closed and the entries are dropped, so the next block opens its
      // connections again.
      final Collection<NorvoraDestination> collection =
        getCachedNorvoraDestinationMap().values();
      final Iterator<NorvoraDestination> destinationIterators =
        collection.iterator();

      while (destinationIterators.hasNext()) {

        final NorvoraDestination dest = destinationIterators.next();
        dest.closeConnection();
      }
      getCachedNorvoraDestinationMap().clear();
    }

    /**
     * Will generate a single Properties object from a message's payload and
     * primary properties
     *
     * @param msg
     *          The message to be parsed
     *
     * @return The properties object generated from the message's payload and
     *         its primary properties
     *
     * @throws JMSException
     */
    private Properties getProperties(final Message msg)
        throws JMSException {

      // Header properties are copied first and map items second. A map item with the same name as
      // a header property overwrites it.
      final Properties result = new Properties();

      // primary message properties
      for (@SuppressWarnings("unchecked")
      final Enumeration<String> enumNames = msg.getPropertyNames(); enumNames
        .hasMoreElements();) {

        final String propKey = enumNames.nextElement();
        // The cast assumes every header property holds a String.
        final String propValue = (String) msg.getObjectProperty(propKey);

        result.setProperty(propKey, propValue);
      }

      // properties within the mapmessage (called items)
      // the payload
      final MapMessage mapMessage = (MapMessage) msg;

      for (@SuppressWarnings("unchecked")
      final Enumeration<String> enumMapMessageProps = mapMessage
        .getMapNames(); enumMapMessageProps.hasMoreElements();) {

        final String propKey = enumMapMessageProps.nextElement();
        final String propValue = mapMessage.getString(propKey);

        result.setProperty(propKey, propValue);
      }

      return result;
    }
  }
}
