/*
 * Returns a DPErrorInformationOverflow interface object. ProcessFactory.getInstance is consulted
 * first with the interface class, and only when it yields null is a new object of this class
 * passed to useInstance. That class adds nothing to the base DPErrorInformationOverflow.
 */
package norvora.util.internal.deferredprocessing.fact;

import norvora.util.internal.ProcessFactory;

public final class DPErrorInformationOverflowFactory
  extends
    norvora.util.internal.deferredprocessing.base.DPErrorInformationOverflow {

  private DPErrorInformationOverflowFactory() {

  }

  public static norvora.util.internal.deferredprocessing.intf.DPErrorInformationOverflow newInstance() {
    norvora.util.internal.deferredprocessing.intf.DPErrorInformationOverflow result = (norvora.util.internal.deferredprocessing.intf.DPErrorInformationOverflow) ProcessFactory
      .getInstance(
        norvora.util.internal.deferredprocessing.intf.DPErrorInformationOverflow.class);

    if (result == null) {

      // The cast applies to useInstance's return value, so callers receive whatever that call
      // hands back.
      result = (norvora.util.internal.deferredprocessing.intf.DPErrorInformationOverflow) ProcessFactory
        .useInstance(new DPErrorInformationOverflowFactory());
    }

    return result;
  }
}
