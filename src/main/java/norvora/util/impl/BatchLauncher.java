package norvora.util.impl;

import org.apache.log4j.Logger;

/**
 * The launcher of batch and deployment tools; here only its logger, which the
 * tools write their progress to.
 */
public final class BatchLauncher {

  /** The logger of the batch and deployment tools. */
  public static final Logger kBatchLauncherLogger = Logger.getLogger("BatchLauncher");

  /**
   * Not instantiable.
   */
  private BatchLauncher() {
  }
}
