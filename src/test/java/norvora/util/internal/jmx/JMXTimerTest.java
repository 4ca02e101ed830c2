package norvora.util.internal.jmx;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.management.ManagementFactory;
import java.util.Arrays;

import javax.management.ObjectName;

import norvora.util.TestHost;
import norvora.util.internal.jmx.fact.JMXTimerFactory;
import norvora.util.jmx.NorvoraJMXUtil;
import norvora.util.jmx.internal.NorvoraJMXTimer;
import norvora.util.transaction.TimerInfo;
import norvora.util.transaction.TransactionInfo;

import org.junit.jupiter.api.Test;

class JMXTimerTest {

  /** Fires the timer the way a host timer does: in a unit of work run by a timer. */
  private static void tick() throws Exception {
    TransactionInfo.backUpTransactionInfo();
    TransactionInfo.setTransactionInfo(TransactionInfo.TransactionType.kOnline,
      new TimerInfo("JMXTimer"), null, "en");
    JMXTimerFactory.newInstance().handleTimerEvent();
    TransactionInfo.restoreTransactionInfo();
  }

  /** The published statistics lines of the test's label. */
  private static String[] published() throws Exception {
    return Arrays.stream((String[]) ManagementFactory.getPlatformMBeanServer().getAttribute(
      new ObjectName(NorvoraJMXTimer.kObjectName), "LastPeriod"))
      .filter(line -> line.startsWith("timed:")).map(line -> line.replaceAll(" t.*max\\S*", ""))
      .toArray(String[]::new);
  }

  @Test
  void aTimerTickPublishesThePeriodsStatisticsOncePerPeriod() throws Exception {
    TestHost.begin("ops");
    assertEquals("x", NorvoraJMXUtil.runAndRecord(() -> "x", "timed", "ops"));
    final Exception cause = new IllegalStateException();

    assertEquals(cause, assertThrows(NorvoraJMXUtil.CallableException.class,
      () -> NorvoraJMXUtil.runAndRecord(() -> { throw cause; }, "timed", "ops")).getCause());

    // Only a timer may run it: this call is refused and the period goes on.
    JMXTimerFactory.newInstance().handleTimerEvent();
    tick();
    assertArrayEquals(new String[] {"timed: calls=2 failures=1 lastUser=ops"}, published());

    // A second tick within the period does nothing.
    NorvoraJMXUtil.runAndRecord(() -> "y", "timed", "ops");
    tick();
    assertArrayEquals(new String[] {"timed: calls=2 failures=1 lastUser=ops"}, published());
    TestHost.rollback();
  }
}
