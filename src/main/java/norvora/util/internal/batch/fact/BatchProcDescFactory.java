/*
 * Gives a BatchProcDesc interface object, preferring ProcessFactory.getInstance's answer for that
 * interface and building this final subclass only when that answer is null.
 */
package norvora.util.internal.batch.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Creation from outside goes only through newInstance, as the constructor is private.
 */
public final class BatchProcDescFactory extends
  norvora.util.internal.batch.base.BatchProcDesc {

  // ___________________________________________________________________________
  /** Private constructor; instances are obtained through newInstance.
   */
  private BatchProcDescFactory() {
  }

  // ___________________________________________________________________________
  /**
   * Get instance method.
   *
   * @return The instance
   */
  public static norvora.util.internal.batch.intf.BatchProcDesc newInstance() {

    norvora.util.internal.batch.intf.BatchProcDesc instance = (norvora.util.internal.batch.intf.BatchProcDesc) ProcessFactory
      .getInstance(norvora.util.internal.batch.intf.BatchProcDesc.class);

    // Every call asks getInstance first; a new object is made only on this branch.
    if (instance == null) {
      instance = (norvora.util.internal.batch.intf.BatchProcDesc) ProcessFactory
        .useInstance(new BatchProcDescFactory());
    }

    return instance;

  }
}
