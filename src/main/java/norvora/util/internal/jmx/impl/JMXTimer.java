/*
 * Turns a timer event into statistics work on each server. A timer-run call to handleTimerEvent,
 * held to about once per timer period, does one of two things. For most vendors it posts an
 * invalidation of the JMXTimer cache, and each server whose cache is cleared then calls
 * NorvoraJMXTimer.timerMethod through the clear listener. With the WLP vendor it calls timerMethod
 * directly. The last tick time is a static field shared within the JVM. handleTimerEvent logs
 * failures instead of throwing them.
 */
package norvora.util.internal.jmx.impl;

import norvora.util.cache.Cache;
import norvora.util.cache.CacheInvalidationMessage;
import norvora.util.cache.CacheListenerAdapter;
import norvora.util.cache.CacheManager;
import norvora.util.cache.CacheManagerEjb;
import norvora.util.internal.JMXTimerManager;
import norvora.util.jmx.internal.NorvoraJMXTimer;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TimerInfo;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class to invoke per server statistics handling via a timer event after a
 * cache invalidation request.
 */
public class JMXTimer extends
    norvora.util.internal.jmx.base.JMXTimer {

  /** Logger for this class. */
  private static final Logger kLog = Logger
    .getLogger(JMXTimer.class.getName());

  /** Cache name */
  private static final String kJmxTimer = "JMXTimer";

  /** Cached last tick value */
  static private long stLastTick;

  /** Cache object */
  static {

    // The static block runs once at class load, so the clear listener is registered once per JVM.
    Cache<Integer, Integer> cache = CacheManager
      .getDefaultCacheGroup().getCache(kJmxTimer);

    cache.addListener(new CacheListenerAdapter<Integer>() {

      public void onClear() {

        // A clear of this cache is only a signal; its entries are not read here.
        handleTimerEventPerServer();
      }

    });

  }

  @Override
  public void handleTimerEvent() {

    try {
      // Calls from outside a timer transaction are just logged, and nothing is posted or run.
      if (TimerInfo.isTimerTransaction()) {

        int actualTimerPeriod = JMXTimerManager
          .getActualTimerPeriod();

        // Work runs only when more than the period minus one second has passed since the last run,
        // with times in milliseconds. With a 60000 ms period, a tick 59500 ms after the last one
        // is skipped and one 59001 ms after proceeds. stLastTick starts at 0, so the first call
        // proceeds.
        long nowTick = System.currentTimeMillis();
        // Calculate and store tick value cache expiration
        if (nowTick - stLastTick > actualTimerPeriod - 1000) {

          // Stored before the work runs, so a failed run still counts as this period's tick.
          stLastTick = nowTick;

          // For WLP the method runs only on the server that got the timer event, with no
          // invalidation message.
          if (!"WLP"
            .equalsIgnoreCase(Configuration.getASVendor())) {

            // Trigger cache invalidation.
            CacheManagerEjb
              .postInvalidationMessage(
                new CacheInvalidationMessage(
                  kJmxTimer,
                  null));

          } else {

            try {
              kLog
                .log(Level.FINE,
                  "Liberty processing of timer-based statistics, bypassing cache invalidation, and just using timers.");
              NorvoraJMXTimer.timerMethod();
            } catch (Exception e) {
              kLog.log(Level.SEVERE,
                "NorvoraJMXTimer.timerMethod() call failed", e);
            }

          }
        }
      } else {

        kLog.severe("JMXTimer method must be invoked only by a timer");
      }
    } catch (Exception e) {
      kLog.log(Level.SEVERE, "JMXTimer method failed", e);
    }
  }

  /** Called by a cache invalidation event. */
  private static void handleTimerEventPerServer() {

    try {
      // Shared by every cache clear, so each failure is logged here and not passed back to the
      // cache.
      NorvoraJMXTimer.timerMethod();
    } catch (Exception e) {
      kLog.log(Level.SEVERE, "Per server JMXTimer method failed", e);
    }
  }
}
