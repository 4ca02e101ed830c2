/*
 * Returns a BatchParamDef interface object: ProcessFactory.getInstance's answer for that interface
 * if non-null, otherwise a new object of this final subclass passed through useInstance.
 */
package norvora.util.internal.batch.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Its one constructor is private, so callers must use newInstance.
 */
public final class BatchParamDefFactory extends
  norvora.util.internal.batch.base.BatchParamDef {

  // ___________________________________________________________________________
  /** Private constructor; instances are obtained through newInstance.
   */
  private BatchParamDefFactory() {
  }

  // ___________________________________________________________________________
  /**
   * Get instance method.
   *
   * @return The instance
   */
  public static norvora.util.internal.batch.intf.BatchParamDef newInstance() {

    norvora.util.internal.batch.intf.BatchParamDef instance = (norvora.util.internal.batch.intf.BatchParamDef) ProcessFactory
      .getInstance(norvora.util.internal.batch.intf.BatchParamDef.class);

    // Construction happens only on this null path; each call repeats the lookup first.
    if (instance == null) {
      instance = (norvora.util.internal.batch.intf.BatchParamDef) ProcessFactory
        .useInstance(new BatchParamDefFactory());
    }

    return instance;

  }
}
