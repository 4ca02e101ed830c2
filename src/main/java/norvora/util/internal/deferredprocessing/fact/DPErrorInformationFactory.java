/*
 * Supplies the DPErrorInformation interface object. newInstance asks ProcessFactory for an
 * existing object by interface class, and on null it passes a new object of this final class,
 * which takes its behaviour from the base DPErrorInformation, to useInstance.
 */
package norvora.util.internal.deferredprocessing.fact;

import norvora.util.internal.ProcessFactory;

public final class DPErrorInformationFactory
  extends
    norvora.util.internal.deferredprocessing.base.DPErrorInformation {

  /**
   * The empty private constructor leaves newInstance as the only way to obtain an object of this
   * class.
   */
  private DPErrorInformationFactory() {

  }

  public static norvora.util.internal.deferredprocessing.intf.DPErrorInformation newInstance() {
    norvora.util.internal.deferredprocessing.intf.DPErrorInformation result = (norvora.util.internal.deferredprocessing.intf.DPErrorInformation) ProcessFactory
      .getInstance(
        norvora.util.internal.deferredprocessing.intf.DPErrorInformation.class);

    if (result == null) {

      result = (norvora.util.internal.deferredprocessing.intf.DPErrorInformation) ProcessFactory
        .useInstance(new DPErrorInformationFactory());
    }

    return result;
  }
}
