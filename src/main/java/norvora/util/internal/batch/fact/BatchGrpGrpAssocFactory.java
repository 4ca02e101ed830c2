/*
 * Produces a BatchGrpGrpAssoc interface object, reusing what ProcessFactory.getInstance returns
 * for that interface and falling back to constructing this final subclass when it returns null.
 */
package norvora.util.internal.batch.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Instances can't be made with new outside this class; use newInstance.
 */
public final class BatchGrpGrpAssocFactory extends
  norvora.util.internal.batch.base.BatchGrpGrpAssoc {

  // ___________________________________________________________________________
  /** Private constructor; instances are obtained through newInstance.
   */
  private BatchGrpGrpAssocFactory() {
  }

  // ___________________________________________________________________________
  /**
   * Get instance method.
   *
   * @return The instance
   */
  public static norvora.util.internal.batch.intf.BatchGrpGrpAssoc newInstance() {

    norvora.util.internal.batch.intf.BatchGrpGrpAssoc instance = (norvora.util.internal.batch.intf.BatchGrpGrpAssoc) ProcessFactory
      .getInstance(norvora.util.internal.batch.intf.BatchGrpGrpAssoc.class);

    if (instance == null) {
      // Returned is useInstance's result, cast to the interface, for the new object.
      instance = (norvora.util.internal.batch.intf.BatchGrpGrpAssoc) ProcessFactory
        .useInstance(new BatchGrpGrpAssocFactory());
    }

    return instance;

  }
}
