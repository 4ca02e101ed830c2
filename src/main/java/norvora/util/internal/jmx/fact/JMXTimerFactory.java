package norvora.util.internal.jmx.fact;

import norvora.util.internal.ProcessFactory;

public final class JMXTimerFactory extends
    norvora.util.internal.jmx.impl.JMXTimer {

  /**
   * Private so instances are created only through newInstance.
   */
  private JMXTimerFactory() {

  }

  public static norvora.util.internal.jmx.intf.JMXTimer newInstance() {

    norvora.util.internal.jmx.intf.JMXTimer result = ProcessFactory
      .getInstance(norvora.util.internal.jmx.intf.JMXTimer.class);

    // If ProcessFactory did not find an alternative implementation to
    // the default, use the default.
    if (result == null) {
      // The factory itself serves as the default, since it extends the default implementation.
      result = ProcessFactory
        .useInstance(new JMXTimerFactory());
    }

    return result;
  }

}
