package norvora.util.internal.autorecovery.fact;

import norvora.util.internal.ProcessFactory;

/**
 * This extends the impl class, not the base, so instances returned here run the real save, read
 * and remove logic.
 */
public final class AutoRecoveryManagerFactory extends
    norvora.util.internal.autorecovery.impl.AutoRecoveryManager {

  /**
   * Constructor for the <code>norvora.util.internal.autorecovery.fact.AutoRecoveryManagerFactory</code> class.
   */
  private AutoRecoveryManagerFactory() {

  }

  /**
   * This method is used by Norvora implementations to access instances of this
   * class.
   *
   * @return Returns an instance of this process
   */
  public static norvora.util.internal.autorecovery.intf.AutoRecoveryManager newInstance() {

    norvora.util.internal.autorecovery.intf.AutoRecoveryManager result;

    // An instance already registered for the interface is reused. Otherwise a new one is
    // registered, and the value useInstance returns is what callers get.
    result = (norvora.util.internal.autorecovery.intf.AutoRecoveryManager) ProcessFactory
        .getInstance(norvora.util.internal.autorecovery.intf.AutoRecoveryManager.class);

    if (result == null) {

      result = (norvora.util.internal.autorecovery.intf.AutoRecoveryManager) ProcessFactory
          .useInstance(new AutoRecoveryManagerFactory());
    }
    return result;
  }
}
