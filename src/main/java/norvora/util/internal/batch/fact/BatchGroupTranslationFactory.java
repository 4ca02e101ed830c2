/*
 * Supplies a BatchGroupTranslation interface object by passing the interface class to
 * ProcessFactory.getInstance, building this final subclass only when that returns null.
 */
package norvora.util.internal.batch.fact;

import norvora.util.internal.ProcessFactory;

/**
 * No public constructor exists, so new objects come only from newInstance.
 */
public final class BatchGroupTranslationFactory extends
  norvora.util.internal.batch.base.BatchGroupTranslation {

  // ___________________________________________________________________________
  /** Private constructor; instances are obtained through newInstance.
   */
  private BatchGroupTranslationFactory() {
  }

  // ___________________________________________________________________________
  /**
   * Get instance method.
   *
   * @return The instance
   */
  public static norvora.util.internal.batch.intf.BatchGroupTranslation
    newInstance() {

    norvora.util.internal.batch.intf.BatchGroupTranslation instance = (norvora.util.internal.batch.intf.BatchGroupTranslation) ProcessFactory
      .getInstance(
        norvora.util.internal.batch.intf.BatchGroupTranslation.class);

    if (instance == null) {
      // The fresh object goes to useInstance, and that call's return value, cast to the interface,
      // is what callers receive.
      instance = (norvora.util.internal.batch.intf.BatchGroupTranslation) ProcessFactory
        .useInstance(new BatchGroupTranslationFactory());
    }

    return instance;

  }
}
