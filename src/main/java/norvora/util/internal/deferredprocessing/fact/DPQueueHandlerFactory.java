/*
 * Supplies the DPQueueHandler interface object. ProcessFactory.getInstance is tried first with the
 * interface class, and a null result leads to a new object of this final subclass of the impl
 * DPQueueHandler being passed to useInstance.
 */
package norvora.util.internal.deferredprocessing.fact;

import norvora.util.internal.ProcessFactory;

public final class DPQueueHandlerFactory
  extends
    norvora.util.internal.deferredprocessing.impl.DPQueueHandler {

  private DPQueueHandlerFactory() {

  }

  public static norvora.util.internal.deferredprocessing.intf.DPQueueHandler newInstance() {
    norvora.util.internal.deferredprocessing.intf.DPQueueHandler result = (norvora.util.internal.deferredprocessing.intf.DPQueueHandler) ProcessFactory
      .getInstance(
        norvora.util.internal.deferredprocessing.intf.DPQueueHandler.class);

    if (result == null) {

      // Returns useInstance's result rather than the new object itself.
      result = (norvora.util.internal.deferredprocessing.intf.DPQueueHandler) ProcessFactory
        .useInstance(new DPQueueHandlerFactory());
    }

    return result;
  }
}
