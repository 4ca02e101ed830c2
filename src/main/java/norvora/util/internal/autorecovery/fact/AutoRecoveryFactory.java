package norvora.util.internal.autorecovery.fact;

import norvora.util.internal.ProcessFactory;

public final class AutoRecoveryFactory extends
    norvora.util.internal.autorecovery.base.AutoRecovery {

  /**
   * Constructor for the <code>norvora.util.internal.autorecovery.fact.AutoRecoveryFactory</code> class.
   */
  private AutoRecoveryFactory() {

  }

  /**
   * This method is used by Norvora implementations to access instances of this
   * class.
   *
   * @return Returns an instance of this process
   */
  public static norvora.util.internal.autorecovery.intf.AutoRecovery newInstance() {

    norvora.util.internal.autorecovery.intf.AutoRecovery result;

    // Any instance already registered with ProcessFactory for this interface is reused. A new one
    // is built only when none is registered, and callers get the value useInstance returns.
    result = (norvora.util.internal.autorecovery.intf.AutoRecovery) ProcessFactory
        .getInstance(norvora.util.internal.autorecovery.intf.AutoRecovery.class);

    if (result == null) {

      result = (norvora.util.internal.autorecovery.intf.AutoRecovery) ProcessFactory
          .useInstance(new AutoRecoveryFactory());
    }

    return result;
  }
}
