/*
 * Gives callers a DPEnactmentServiceQ interface object. It prefers whatever
 * ProcessFactory.getInstance returns for that interface class, and falls back to registering a new
 * object of this class, which inherits all its behaviour from the impl DPEnactmentServiceQ.
 */
package norvora.util.internal.deferredprocessing.fact;

import norvora.util.internal.ProcessFactory;

public final class DPEnactmentServiceQFactory
  extends
    norvora.util.internal.deferredprocessing.impl.DPEnactmentServiceQ {

  private DPEnactmentServiceQFactory() {
  }

  public static norvora.util.internal.deferredprocessing.intf.DPEnactmentServiceQ newInstance() {
    norvora.util.internal.deferredprocessing.intf.DPEnactmentServiceQ result =
      (norvora.util.internal.deferredprocessing.intf.DPEnactmentServiceQ) ProcessFactory
        .getInstance(
          norvora.util.internal.deferredprocessing.intf.DPEnactmentServiceQ.class);

    if (result == null) {

      // The value returned is whatever useInstance gives back, not necessarily the object just
      // created.
      result =
        (norvora.util.internal.deferredprocessing.intf.DPEnactmentServiceQ) ProcessFactory
          .useInstance(new DPEnactmentServiceQFactory());
    }

    return result;
  }
}
