package norvora.util.jmx.internal;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;

/**
 * Gathers the statistics that NorvoraJMXUtil records and, on each timer tick,
 * publishes those of the period just ended through the platform MBean server
 * (attribute LastPeriod of norvora.util.jmx:type=Statistics) and starts a new
 * period.
 */
public final class NorvoraJMXTimer {

  /** The name of the statistics MBean. */
  public static final String kObjectName = "norvora.util.jmx:type=Statistics";

  /** The statistics of the current period, by label. */
  private static Map<String, LabelStatistics> stCurrent =
    new TreeMap<String, LabelStatistics>();

  /** The published statistics, one line a label. */
  private static final Statistics kPublished = new Statistics();

  /**
   * Not instantiable.
   */
  private NorvoraJMXTimer() {
  }

  /**
   * Records one call in the current period.
   *
   * @param label the label of the call.
   * @param user the user the call ran for.
   * @param elapsedMillis how long it took.
   * @param failed whether it threw.
   */
  public static synchronized void record(final String label,
    final String user, final long elapsedMillis, final boolean failed) {

    LabelStatistics statistics = stCurrent.get(label);

    if (statistics == null) {
      statistics = new LabelStatistics();
      stCurrent.put(label, statistics);
    }
    statistics.calls++;
    if (failed) {
      statistics.failures++;
    }
    statistics.totalMillis += elapsedMillis;
    statistics.maxMillis = Math.max(statistics.maxMillis, elapsedMillis);
    statistics.lastUser = user;
  }

  /**
   * Ends the current period: publishes its statistics and starts a new one.
   *
   * @throws Exception if the statistics MBean cannot be registered.
   */
  public static void timerMethod() throws Exception {

    final Map<String, LabelStatistics> ended;

    synchronized (NorvoraJMXTimer.class) {
      ended = stCurrent;
      stCurrent = new TreeMap<String, LabelStatistics>();
    }

    final List<String> lines = new ArrayList<String>();

    for (final Map.Entry<String, LabelStatistics> entry : ended.entrySet()) {
      final LabelStatistics s = entry.getValue();

      lines.add(entry.getKey() + ": calls=" + s.calls + " failures="
        + s.failures + " totalMillis=" + s.totalMillis + " maxMillis="
        + s.maxMillis + " lastUser=" + s.lastUser);
    }
    kPublished.lastPeriod = lines.toArray(new String[lines.size()]);

    final MBeanServer server = ManagementFactory.getPlatformMBeanServer();
    final ObjectName name = new ObjectName(kObjectName);

    synchronized (kPublished) {
      if (!server.isRegistered(name)) {
        server.registerMBean(
          new StandardMBean(kPublished, StatisticsMBean.class), name);
      }
    }
  }

  /** The counters of one label in one period. */
  private static final class LabelStatistics {
    private long calls;
    private long failures;
    private long totalMillis;
    private long maxMillis;
    private String lastUser;
  }

  /**
   * The management interface of the statistics MBean.
   */
  public interface StatisticsMBean {

    /**
     * Returns the statistics of the last ended period.
     *
     * @return one line a label: calls, failures, total and maximum time in
     * milliseconds, and the last user.
     */
    String[] getLastPeriod();
  }

  /**
   * The statistics MBean.
   */
  public static final class Statistics implements StatisticsMBean {

    /** The lines of the last ended period. */
    private volatile String[] lastPeriod = new String[0];

    /**
     * {@inheritDoc}
     */
    @Override
    public String[] getLastPeriod() {
      return lastPeriod.clone();
    }
  }
}
