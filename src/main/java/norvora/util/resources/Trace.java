package norvora.util.resources;

import org.apache.log4j.Logger;

/**
 * The program's loggers and its trace level. The trace level is the property
 * {@value #kTraceLevelProperty}: 0 (the default) is off, then
 * {@link #kTraceOn}, {@link #kTraceVerbose}, {@link #kTraceUltraVerbose}.
 */
public final class Trace {

  /** Trace level property. */
  public static final String kTraceLevelProperty = "norvora.trace.level";

  /** Property that turns on tracing of dynamic UIM resource reads. */
  public static final String kTraceDynamicUIMProperty = "norvora.trace.dynamicuim";

  /** Basic tracing. */
  public static final int kTraceOn = 1;

  /** More detail. */
  public static final int kTraceVerbose = 2;

  /** Most detail. */
  public static final int kTraceUltraVerbose = 3;

  /** The general logger. */
  public static final Logger kTopLevelLogger = Logger.getLogger("Trace");

  /** The code-table logger. */
  public static final Logger kCodeTableLogger = Logger.getLogger("Trace.CodeTable");

  /** The rules logger. */
  public static final Logger kRulesLogger = Logger.getLogger("Trace.Rules");

  private Trace() {
  }

  /**
   * @param level one of the kTrace levels.
   * @return true when the configured trace level is at least the given one.
   */
  public static boolean atLeast(final int level) {
    final Integer configured = Configuration.getIntProperty(kTraceLevelProperty);

    return configured != null && configured.intValue() >= level;
  }

  /**
   * @return true when dynamic UIM resource reads are traced.
   */
  public static boolean tracingDynamicUIM() {
    return Configuration.getBooleanProperty(kTraceDynamicUIMProperty);
  }
}
