/*
 * Supplies the DPTicket interface object. newInstance asks ProcessFactory for one by interface
 * class, and on null passes a new object of this class to useInstance. This class inherits every
 * read, insert, modify and nkreadmulti method from the base DPTicket.
 */
package norvora.util.internal.deferredprocessing.fact;

import norvora.util.internal.ProcessFactory;

public final class DPTicketFactory
  extends
    norvora.util.internal.deferredprocessing.base.DPTicket {

  private DPTicketFactory() {

  }

  public static norvora.util.internal.deferredprocessing.intf.DPTicket newInstance() {
    norvora.util.internal.deferredprocessing.intf.DPTicket result = (norvora.util.internal.deferredprocessing.intf.DPTicket) ProcessFactory
      .getInstance(
        norvora.util.internal.deferredprocessing.intf.DPTicket.class);

    // On null only; otherwise the existing object is returned unchanged.
    if (result == null) {

      result = (norvora.util.internal.deferredprocessing.intf.DPTicket) ProcessFactory
        .useInstance(new DPTicketFactory());
    }

    return result;
  }
}
