package norvora.util.jms.jmslite;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordLockedException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.BizTransaction;
import norvora.util.internal.deferredprocessing.fact.DPQueueHandlerFactory;
import norvora.util.intf.DeferredProcessing;
import norvora.util.jms.MessageType;
import norvora.util.jms.jmslite.dataaccess.DBToJmsIndicatorWrapper;
import norvora.util.jms.jmslite.dataaccess.JMSLiteDataAccess;
import norvora.util.jms.jmslite.dataaccess.JMSLiteDataAccessFactory;
import norvora.util.jms.jmslite.dataaccess.JMSLiteMessageDtls;
import norvora.util.jms.jmslite.dataaccess.JMSLiteMessageKey;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Configuration;
import norvora.util.resources.Trace;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.UniqueID;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Message;

/**
 * The database-backed message queue used outside an application server. A message sent to a
 * NorvoraDestination is written to the JMSLiteMessage table (dbToJmsIndicator false) in the
 * sender's transaction, so it exists only once that transaction commits. deliverPendingMessages,
 * which the host calls after committing, then takes each message queued for the deferred
 * processing enactment queue, the only destination listened to here, in a transaction of its own
 * and hands it to the deferred processing queue handler; messages for other destinations stay
 * queued. A message whose delivery fails stays queued, and the failure goes to the deferred
 * processing error handler, whose callback class is named by
 * norvora.custom.deferredprocessing.dpcallback; once that handles it, the message is removed.
 */
public final class JMSLiteEngine {

  /** Header property holding the user who sent a message; it is delivered as that user. */
  public static final String kUserProperty = "JMSXUserID";

  /** The property naming the deferred processing callback class. */
  private static final String kDPCallbackProperty =
    "norvora.custom.deferredprocessing.dpcallback";

  /** The kind of message every JMSLite message is. */
  private static final String kMapMessage = "MapMessage";

  /**
   * Not instantiated.
   */
  private JMSLiteEngine() {

  }

  /**
   * Queues a map message in the caller's transaction.
   *
   * @param destinationName the name of the queue or topic.
   * @param jmsType the JMS type string of the message.
   * @param items the items of the message.
   *
   * @throws AppRuntimeException if the message cannot be written.
   */
  public static void sendMessage(final String destinationName, final String jmsType,
    final Properties items) {

    final JMSLiteMessageDtls dtls = new JMSLiteMessageDtls();
    final Properties header = new Properties();
    final String user = TransactionInfo.getProgramUser();

    if (user != null) {
      header.setProperty(kUserProperty, user);
    }
    dtls.dbToJmsIndicator = false;
    dtls.liteMessageID = UniqueID.nextUniqueID();
    dtls.liteMessageType = kMapMessage;
    dtls.jmsDestination = destinationName;
    dtls.jmsDeliveryMode = DeliveryMode.PERSISTENT;
    dtls.jmsPriority = Message.DEFAULT_PRIORITY;
    dtls.jmsMessageID = "ID:" + dtls.liteMessageID;
    dtls.jmsTimestamp = System.currentTimeMillis();
    dtls.jmsType = jmsType;
    dtls.properties = toText(header);
    dtls.body = toText(items);
    try {
      JMSLiteDataAccessFactory.newInstance().insert(dtls);
    } catch (final AppException | InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Takes a stored message: reads its row for update, removes it and rebuilds the message. The
   * removal commits with the caller's transaction.
   *
   * @param record a row passed to a JMSLiteDataAccess.readAllByType operation, or a
   * JMSLiteMessageDtls.
   * @return the message.
   *
   * @throws RecordNotFoundException if another transaction has already taken the message.
   * @throws RecordLockedException if another transaction holds the message.
   */
  public static JMSLiteMessage getMessageFromDatabaseRecord(final Object record)
    throws AppException, InformationalException {

    final JMSLiteMessageDtls row = record instanceof JMSLiteMessageDtls
      ? (JMSLiteMessageDtls) record
      : JMSLiteDataAccessFactory.newInstance().convert(record);

    return take(row.dbToJmsIndicator, row.liteMessageID);
  }

  /**
   * Delivers the queued messages that committed transactions have sent, oldest first, each in a
   * transaction of its own, until none is left but those that failed in this call. Messages sent
   * by the listeners are delivered too.
   *
   * @return the number of messages taken off the queue.
   */
  public static int deliverPendingMessages() {

    final Set<Long> failed = new HashSet<Long>();
    int taken = 0;

    for (List<Long> pending = pendingMessageIDs(failed); !pending.isEmpty();
      pending = pendingMessageIDs(failed)) {
      for (final long liteMessageID : pending) {
        if (deliver(liteMessageID)) {
          taken++;
        } else {
          failed.add(liteMessageID);
        }
      }
    }
    return taken;
  }

  /**
   * @param skipped IDs of messages not to list.
   * @return the IDs of the queued messages, in ascending order.
   */
  private static List<Long> pendingMessageIDs(final Set<Long> skipped) {

    final JMSLiteDataAccess dataAccess = JMSLiteDataAccessFactory.newInstance();
    final List<Long> ids = new ArrayList<Long>();
    final TransactionInfo local = beginLocalTransaction();
    boolean read = false;

    try {
      dataAccess.readAllByType(new DBToJmsIndicatorWrapper(), new ReadmultiOperation<Object>() {

        @Override
        public boolean operation(final Object row) {
          final JMSLiteMessageDtls dtls = dataAccess.convert(row);

          // The enactment queue is the only destination listened to here; messages for others
          // wait on theirs.
          if (DeferredProcessing.kDPEnactmentQueue.equals(dtls.jmsDestination)) {
            ids.add(dtls.liteMessageID);
          }
          return true;
        }
      });
      read = true;
    } catch (final AppException | InformationalException e) {
      throw new AppRuntimeException(e);
    } finally {
      endLocalTransaction(local, read);
    }
    ids.removeAll(skipped);
    Collections.sort(ids);
    return ids;
  }

  /**
   * Delivers one queued message. If its listener fails, the delivery is rolled back and the
   * failure is handed to the error handler.
   *
   * @param liteMessageID the ID of the message.
   * @return whether the message was taken off the queue.
   */
  private static boolean deliver(final long liteMessageID) {

    final TransactionInfo local = beginLocalTransaction();
    boolean taken = false;
    boolean delivered = false;

    try {
      final JMSLiteMessage message = take(false, liteMessageID);

      taken = true;
      runAsSender(local, message);
      if (!MessageType.kDPEnactment.toString().equals(message.getJMSType())) {
        throw new AppException(INFRASTRUCTURE.ID_ERR_UNREADABLE_MESSAGE)
          .arg(message.getJMSType());
      }
      DPQueueHandlerFactory.newInstance().handleDPEnactmentMessage(message.getJMSMessageID(),
        message.getString(DeferredProcessing.kProcessNameItem),
        Long.parseLong(message.getString(DeferredProcessing.kInstDataIDItem)));
      delivered = true;
    } catch (final Exception e) {
      // A message that cannot be taken because another consumer has taken it, or holds it, is
      // simply skipped.
      if (taken || !(e instanceof RecordNotFoundException || e instanceof RecordLockedException)) {
        Trace.kTopLevelLogger.warn("JMSLite message " + liteMessageID + " was not delivered", e);
      }
    } finally {
      endLocalTransaction(local, delivered);
    }
    return delivered || taken && handleFailure(liteMessageID);
  }

  /**
   * Hands a message whose delivery failed to the deferred processing error handler, and removes it
   * if the handler succeeds.
   *
   * @param liteMessageID the ID of the message.
   * @return whether the message was taken off the queue.
   */
  private static boolean handleFailure(final long liteMessageID) {

    final TransactionInfo local = beginLocalTransaction();
    boolean handled = false;

    try {
      final JMSLiteMessage message = take(false, liteMessageID);

      runAsSender(local, message);
      DPQueueHandlerFactory.newInstance().handleDPError(message.getJMSMessageID(),
        message.getJMSType(), message.getString(DeferredProcessing.kProcessNameItem),
        message.getString(DeferredProcessing.kInstDataIDItem),
        Configuration.getProperty(kDPCallbackProperty));
      handled = true;
    } catch (final Exception e) {
      Trace.kTopLevelLogger.warn("JMSLite message " + liteMessageID
        + " stays queued; its failure was not handled", e);
    } finally {
      endLocalTransaction(local, handled);
    }
    return handled;
  }

  /**
   * Lets a local transaction run as the user who sent a message, when the message names one.
   *
   * @param local the local transaction.
   * @param message the message.
   */
  private static void runAsSender(final TransactionInfo local, final JMSLiteMessage message)
    throws JMSException {

    final String sender = message.getStringProperty(kUserProperty);

    if (sender != null) {
      local.setProgramUser(sender);
    }
  }

  /**
   * Reads a stored message for update, removes it and rebuilds it.
   *
   * @param dbToJmsIndicator whether the message is in the outbox.
   * @param liteMessageID the ID of the message.
   * @return the message.
   */
  private static JMSLiteMessage take(final boolean dbToJmsIndicator, final long liteMessageID)
    throws AppException, InformationalException {

    final JMSLiteDataAccess dataAccess = JMSLiteDataAccessFactory.newInstance();
    final JMSLiteMessageKey key = new JMSLiteMessageKey();

    key.dbToJmsIndicator = dbToJmsIndicator;
    key.liteMessageID = liteMessageID;

    final JMSLiteMessageDtls dtls = dataAccess.read(key, true);

    dataAccess.remove(key);

    final JMSLiteMessage message = new JMSLiteMessage();

    message.setJMSMessageID(dtls.jmsMessageID);
    message.setJMSDestination(new JMSLiteDestination(dtls.jmsDestination));
    message.setJMSDeliveryMode(dtls.jmsDeliveryMode);
    message.setJMSExpiration(dtls.jmsExpiration);
    message.setJMSPriority(dtls.jmsPriority);
    message.setJMSTimestamp(dtls.jmsTimestamp);
    message.setJMSCorrelationID(dtls.jmsCorrelationID);
    if (!dtls.jmsReplyTo.isEmpty()) {
      message.setJMSReplyTo(new JMSLiteDestination(dtls.jmsReplyTo));
    }
    message.setJMSType(dtls.jmsType);
    message.setJMSRedelivered(dtls.jmsRedelivered);

    final Properties header = fromText(dtls.properties);
    final Properties items = fromText(dtls.body);

    for (final String name : header.stringPropertyNames()) {
      message.setStringProperty(name, header.getProperty(name));
    }
    for (final String name : items.stringPropertyNames()) {
      message.setString(name, items.getProperty(name));
    }
    return message;
  }

  /**
   * @param values the values to store.
   * @return the values as properties text.
   */
  private static String toText(final Properties values) {

    final StringWriter writer = new StringWriter();

    try {
      values.store(writer, null);
    } catch (final IOException e) {
      throw new AppRuntimeException(e);
    }
    return writer.toString();
  }

  /**
   * @param text properties text.
   * @return the values it holds.
   */
  private static Properties fromText(final String text) {

    final Properties values = new Properties();

    try {
      values.load(new StringReader(text));
    } catch (final IOException e) {
      throw new AppRuntimeException(e);
    }
    return values;
  }

  /**
   * Backs up the thread's transaction and begins a local one with its own connection.
   *
   * @return the local transaction.
   */
  private static TransactionInfo beginLocalTransaction() {

    TransactionInfo.backUpTransactionInfo();

    final TransactionInfo local = TransactionInfo.setTransactionInfo(
      TransactionInfo.TransactionType.kOnline, new DeliveryTransaction(), null, null);

    local.begin();
    return local;
  }

  /**
   * Commits or rolls back a local transaction, closes its connection and restores the thread's
   * transaction.
   *
   * @param local the local transaction.
   * @param commit whether to commit it.
   */
  private static void endLocalTransaction(final TransactionInfo local, final boolean commit) {

    try {
      if (commit) {
        local.commit();
      } else {
        local.rollback();
      }
    } finally {
      local.closeConnection();
      TransactionInfo.restoreTransactionInfo();
    }
  }

  /**
   * The local transaction a message is delivered in.
   */
  static class DeliveryTransaction implements BizTransaction {

    /**
     * @return the name of the transaction.
     */
    @Override
    public String getName() {
      return "JMSLite Delivery Transaction";
    }

    /**
     * @return true: the delivery is transactional.
     */
    @Override
    public boolean transactional() {
      return true;
    }
  }
}
