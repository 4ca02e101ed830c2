package norvora.util.internal;

import norvora.util.resources.Configuration;

/**
 * The settings of the JMX statistics timer.
 */
public final class JMXTimerManager {

  /** The property that sets the timer period in milliseconds. */
  public static final String kTimerPeriodProperty = "norvora.jmx.timer.period";

  /** The period used when the property is unset or not positive. */
  public static final int kDefaultTimerPeriod = 60000;

  /**
   * Not instantiable.
   */
  private JMXTimerManager() {
  }

  /**
   * @return the period of the statistics timer in milliseconds: the property
   * {@value #kTimerPeriodProperty}, or {@value #kDefaultTimerPeriod}.
   */
  public static int getActualTimerPeriod() {
    final Integer period = Configuration.getIntProperty(kTimerPeriodProperty);

    if (period == null || period.intValue() <= 0) {
      return kDefaultTimerPeriod;
    }
    return period.intValue();
  }
}
