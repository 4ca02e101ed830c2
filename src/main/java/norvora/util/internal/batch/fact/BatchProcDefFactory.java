/*
 * Supplies a BatchProcDef interface object: whatever ProcessFactory.getInstance returns for that
 * interface, or a new object of this final subclass when that is null.
 */
package norvora.util.internal.batch.fact;

import norvora.util.internal.ProcessFactory;

/**
 * With a private constructor, newInstance is the only way to create one.
 */
public final class BatchProcDefFactory extends
  norvora.util.internal.batch.base.BatchProcDef {

  // ___________________________________________________________________________
  /** Private constructor; instances are obtained through newInstance.
   */
  private BatchProcDefFactory() {
  }

  // ___________________________________________________________________________
  /**
   * Get instance method.
   *
   * @return The instance
   */
  public static norvora.util.internal.batch.intf.BatchProcDef newInstance() {

    norvora.util.internal.batch.intf.BatchProcDef instance = (norvora.util.internal.batch.intf.BatchProcDef) ProcessFactory
      .getInstance(norvora.util.internal.batch.intf.BatchProcDef.class);

    if (instance == null) {
      // useInstance's return value, cast to the interface, becomes the result.
      instance = (norvora.util.internal.batch.intf.BatchProcDef) ProcessFactory
        .useInstance(new BatchProcDefFactory());
    }

    return instance;

  }
}
