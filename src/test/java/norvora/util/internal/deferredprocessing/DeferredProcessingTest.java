/*
 * Tests deferred processing through the JMSLite engine. A process started with startProcess is
 * queued in the database and runs only after the queuing transaction commits. A failing process
 * leaves error rows, no ticket or instance rows, and its message on the enactment queue until a
 * configured DPCallback handles it. DBtoJMSImpl moves outbox rows to their destinations in blocks.
 * The SAMPLE_RUN and SAMPLE_FAIL process rows are committed once before every test, and the shared
 * call list is cleared before each test.
 */
package norvora.util.internal.deferredprocessing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.TestHost;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.fact.DeferredProcessingFactory;
import norvora.util.internal.deferredprocessing.fact.DPErrorInformationFactory;
import norvora.util.internal.deferredprocessing.fact.DPErrorInformationOverflowFactory;
import norvora.util.internal.deferredprocessing.fact.DPProcessFactory;
import norvora.util.internal.deferredprocessing.fact.DPProcessInstanceFactory;
import norvora.util.internal.deferredprocessing.fact.DPQueueHandlerFactory;
import norvora.util.internal.deferredprocessing.fact.DPTicketFactory;
import norvora.util.internal.deferredprocessing.impl.DBtoJMSImpl;
import norvora.util.internal.deferredprocessing.sample.fact.SampleProcessFactory;
import norvora.util.internal.deferredprocessing.struct.DPErrorInformationDtls;
import norvora.util.internal.deferredprocessing.struct.DPErrorInformationKey;
import norvora.util.internal.deferredprocessing.struct.DPErrorInformationOverflowKey;
import norvora.util.internal.deferredprocessing.struct.DPProcessDtls;
import norvora.util.internal.deferredprocessing.struct.DPProcessInstanceDtls;
import norvora.util.internal.deferredprocessing.struct.DPTicketDtls;
import norvora.util.intf.DeferredProcessing;
import norvora.util.jms.jmslite.JMSLiteEngine;
import norvora.util.jms.jmslite.dataaccess.DBToJmsIndicatorWrapper;
import norvora.util.jms.jmslite.dataaccess.JMSLiteDataAccess;
import norvora.util.jms.jmslite.dataaccess.JMSLiteDataAccessFactory;
import norvora.util.jms.jmslite.dataaccess.JMSLiteMessageDtls;
import norvora.util.message.INFRASTRUCTURE;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Deferred processes queued through DeferredProcessing, delivered by the JMSLite engine after the
 * queuing transaction commits, and the database-to-JMS transfer.
 */
class DeferredProcessingTest {

  /**
   * The process rows map their process names to the run and fail methods of this interface, which
   * SampleProcessFactory implements.
   */
  private static final String kSampleInterface =
    "norvora.util.internal.deferredprocessing.sample.intf.SampleProcess";

  private static final String kOtherQueue = "jms/OtherQueue";

  @BeforeAll
  static void addProcesses() throws Exception {
    TestHost.begin("dpuser");
    // Produces the process names SAMPLE_RUN and SAMPLE_FAIL, each mapped to the method of the same
    // name.
    for (final String method : new String[] {"run", "fail"}) {
      final DPProcessDtls process = new DPProcessDtls();

      process.processName = "SAMPLE_" + method.toUpperCase();
      process.interfaceName = kSampleInterface;
      process.methodName = method;
      DPProcessFactory.newInstance().insert(process);
    }
    // These rows are committed, not rolled back, because every test and every later delivery must
    // be able to read them.
    TestHost.commit();
  }

  @BeforeEach
  void clearCalls() {
    SampleProcessFactory.kCalls.clear();
  }

  @Test
  void queuedProcessRunsOnlyAfterCommit() throws Exception {
    final DeferredProcessing dp = DeferredProcessingFactory.newInstance();

    TestHost.begin("dpuser");
    dp.startProcess("SAMPLE_RUN", dp.getNewInstanceDataID());
    // Rolling back discards the queued message along with the transaction, so the delivery that
    // follows finds nothing.
    TestHost.rollback();
    assertEquals(0, JMSLiteEngine.deliverPendingMessages());

    TestHost.begin("dpuser");
    final long id = dp.getNewInstanceDataID();
    dp.startProcess("SAMPLE_RUN", id);
    // The process has not run yet, because the message only waits in the uncommitted transaction.
    assertTrue(SampleProcessFactory.kCalls.isEmpty());
    TestHost.commit();
    assertEquals(1, JMSLiteEngine.deliverPendingMessages());
    // The run records the program user, and that user is still the one who queued the process, as
    // the expected list shows.
    assertEquals(List.of("dpuser:" + id), SampleProcessFactory.kCalls);

    TestHost.begin("dpuser");
    final DPTicketDtls ticket = tickets(id).get(0);
    // The completed run is expected to leave a ticket with these status and resolution codes and a
    // finish time set on its process instance.
    assertEquals("WS4", ticket.status);
    assertEquals("RC1", ticket.resolutionCode);
    assertFalse(instances(id).get(0).finishTime.isZero());
    TestHost.commit();
  }

  @Test
  void failedProcessKeepsOnlyItsErrorRowsUntilTheCallbackHandlesIt() throws Exception {
    final DeferredProcessing dp = DeferredProcessingFactory.newInstance();

    TestHost.begin("dpuser");
    final long id = dp.getNewInstanceDataID();
    dp.startProcess("SAMPLE_FAIL", id);
    TestHost.commit();
    // Delivery fails because the sample method throws, so the message does not count as delivered.
    assertEquals(0, JMSLiteEngine.deliverPendingMessages());

    TestHost.begin("dpuser");
    final DPErrorInformationKey key = new DPErrorInformationKey();
    key.instDataID = id;
    final DPErrorInformationDtls error = DPErrorInformationFactory.newInstance().read(key);
    assertEquals("SAMPLE_FAIL", error.processName);
    // The error row carries the catalogue entry that fail throws. The overflow row holds the
    // longer text, which names the failing method.
    assertTrue(error.exceptionDesc.contains("ID_UNHANDLED"));
    final DPErrorInformationOverflowKey overflowKey = new DPErrorInformationOverflowKey();
    overflowKey.instDataID = id;
    assertTrue(DPErrorInformationOverflowFactory.newInstance().read(overflowKey).exceptionDesc
      .contains("SampleProcessFactory.fail"));
    // The failure leaves no ticket and no process instance, and its message stays on the enactment
    // queue.
    assertTrue(tickets(id).isEmpty());
    assertTrue(instances(id).isEmpty());
    assertEquals(1, queued(DeferredProcessing.kDPEnactmentQueue));
    TestHost.commit();

    // This property names the callback class. With it set, redelivering the failed message hands
    // the message to the callback and counts as one delivery. The property is cleared in finally
    // so it cannot change other tests.
    System.setProperty("norvora.custom.deferredprocessing.dpcallback",
      SampleProcessFactory.Callback.class.getName());
    try {
      assertEquals(1, JMSLiteEngine.deliverPendingMessages());
    } finally {
      System.clearProperty("norvora.custom.deferredprocessing.dpcallback");
    }
    assertEquals(List.of("SAMPLE_FAIL:" + id), SampleProcessFactory.kCalls);

    // The handler hands on the checked AppException that the failed method ends in.
    TestHost.begin("dpuser");
    // Calling handleDPEnactmentMessage directly with a new id runs fail in this transaction. The
    // result must be an AppException with ID_ERR_DP_METHOD, not the sample's own entry, and the
    // transaction is then rolled back.
    final AppException failure = assertThrows(AppException.class, () -> DPQueueHandlerFactory
      .newInstance().handleDPEnactmentMessage("direct", "SAMPLE_FAIL", dp.getNewInstanceDataID()));

    assertEquals(INFRASTRUCTURE.ID_ERR_DP_METHOD, failure.getCatEntry());
    TestHost.rollback();
  }

  @Test
  void dbToJmsMovesTheOutboxInBlocks() throws Exception {
    final JMSLiteDataAccess outbox = JMSLiteDataAccessFactory.newInstance();

    TestHost.begin("dpuser");
    // Message 903 goes to a queue nothing listens to, while 901 and 902 go to the enactment queue.
    for (final long id : new long[] {901, 902, 903}) {
      final JMSLiteMessageDtls message = new JMSLiteMessageDtls();

      message.dbToJmsIndicator = true;
      message.liteMessageID = id;
      message.jmsDestination = id == 903 ? kOtherQueue : DeferredProcessing.kDPEnactmentQueue;
      message.jmsType = "DPEnactment";
      // The body gives the process name and instance id as key=value lines.
      message.body = "processName=SAMPLE_RUN\ninstDataID=" + id + "\n";
      outbox.insert(message);
    }
    // The transfer is triggered inside the transaction, and the commit after it lets the engine
    // deliver the transfer messages.
    new DBtoJMSImpl().triggerTransfer();
    TestHost.commit();

    // Allowing one message per transaction makes the transfer take three blocks, not one.
    System.setProperty("norvora.batchlauncher.dbtojms.messagespertransaction", "1");
    try {
      // Three DB_TO_JMS blocks of one message each, then the two forwarded to the enactment queue;
      // the third waits on its own destination, which nothing listens to here.
      assertEquals(5, JMSLiteEngine.deliverPendingMessages());
    } finally {
      System.clearProperty("norvora.batchlauncher.dbtojms.messagespertransaction");
    }
    // The list is sorted because the test does not fix the order of the two forwarded runs.
    assertEquals(List.of("dpuser:901", "dpuser:902"),
      SampleProcessFactory.kCalls.stream().sorted().collect(Collectors.toList()));

    // A taken message cannot be taken again.
    TestHost.begin("dpuser");
    // Message 903 is still waiting on its own queue.
    assertEquals(1, queued(kOtherQueue));
    final JMSLiteMessageDtls gone = new JMSLiteMessageDtls();
    gone.dbToJmsIndicator = true;
    gone.liteMessageID = 901;
    // Message 901 was already taken by the transfer, so reading its outbox record again finds
    // nothing.
    assertThrows(RecordNotFoundException.class,
      () -> JMSLiteEngine.getMessageFromDatabaseRecord(gone));
    TestHost.rollback();
  }

  /**
   * Counts the messages read through DBToJmsIndicatorWrapper whose destination equals the given
   * one. The count is kept in a one-element array because the anonymous class cannot change a
   * local variable.
   */
  private static int queued(final String destination) throws Exception {
    final int[] count = {0};

    JMSLiteDataAccessFactory.newInstance().readAllByType(new DBToJmsIndicatorWrapper(),
      new ReadmultiOperation<Object>() {

        @Override
        public boolean operation(final Object row) {
          // A fresh data-access object is used only to convert the raw row to message details.
          final JMSLiteDataAccess queue = JMSLiteDataAccessFactory.newInstance();

          if (destination.equals(queue.convert(row).jmsDestination)) {
            count[0]++;
          }
          // Returning true keeps reading, so every row is checked.
          return true;
        }
      });
    return count[0];
  }

  /**
   * Reads every ticket and keeps those for the given instance id in memory. An empty list means
   * none exist.
   */
  private static List<DPTicketDtls> tickets(final long instDataID) throws Exception {
    return DPTicketFactory.newInstance().nkreadmulti().dtls.stream()
      .filter(t -> t.instDataID == instDataID).collect(Collectors.toList());
  }

  /**
   * Works the same way as tickets, but for process instance rows.
   */
  private static List<DPProcessInstanceDtls> instances(final long instDataID) throws Exception {
    return DPProcessInstanceFactory.newInstance().nkreadmulti().dtls.stream()
      .filter(i -> i.instDataID == instDataID).collect(Collectors.toList());
  }
}
