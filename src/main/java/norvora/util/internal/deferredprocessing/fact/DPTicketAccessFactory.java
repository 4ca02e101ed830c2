/*
 * Hands out a DPTicketAccess interface object. newInstance returns what ProcessFactory.getInstance
 * gives for that interface class, and only on null does it create an object of this class, which
 * extends the impl DPTicketAccess, and pass it to useInstance.
 */
package norvora.util.internal.deferredprocessing.fact;

import norvora.util.internal.ProcessFactory;

public final class DPTicketAccessFactory
  extends
    norvora.util.internal.deferredprocessing.impl.DPTicketAccess {

  /**
   * Private, leaving newInstance as the sole creator.
   */
  private DPTicketAccessFactory() {

  }

  public static norvora.util.internal.deferredprocessing.intf.DPTicketAccess newInstance() {
    norvora.util.internal.deferredprocessing.intf.DPTicketAccess result = (norvora.util.internal.deferredprocessing.intf.DPTicketAccess) ProcessFactory
      .getInstance(
        norvora.util.internal.deferredprocessing.intf.DPTicketAccess.class);

    if (result == null) {

      result = (norvora.util.internal.deferredprocessing.intf.DPTicketAccess) ProcessFactory
        .useInstance(new DPTicketAccessFactory());
    }

    return result;
  }
}
