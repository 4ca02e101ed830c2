package norvora.util.resources;

import org.apache.log4j.Logger;

/**
 * Hands out named trace loggers.
 */
public final class TraceLogger {

  private TraceLogger() {
  }

  /**
   * @param name the logger name, e.g. "Trace.DataAccess.".
   * @return the log4j logger of that name.
   */
  public static Logger getTraceLogger(final String name) {
    return Logger.getLogger(name);
  }
}
