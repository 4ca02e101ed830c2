/*
 * Returns a BatchParamValue interface object, using ProcessFactory.getInstance's result for that
 * interface when non-null and otherwise constructing this final subclass.
 */
package norvora.util.internal.batch.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Constructor is private; get objects through newInstance.
 */
public final class BatchParamValueFactory extends
  norvora.util.internal.batch.base.BatchParamValue {

  // ___________________________________________________________________________
  /** Private constructor; instances are obtained through newInstance.
   */
  private BatchParamValueFactory() {
  }

  // ___________________________________________________________________________
  /**
   * Get instance method.
   *
   * @return The instance
   */
  public static norvora.util.internal.batch.intf.BatchParamValue newInstance() {

    norvora.util.internal.batch.intf.BatchParamValue instance = (norvora.util.internal.batch.intf.BatchParamValue) ProcessFactory
      .getInstance(norvora.util.internal.batch.intf.BatchParamValue.class);

    if (instance == null) {
      // The new object goes through useInstance, and that call's cast return value is what the
      // caller gets here.
      instance = (norvora.util.internal.batch.intf.BatchParamValue) ProcessFactory
        .useInstance(new BatchParamValueFactory());
    }

    return instance;

  }
}
