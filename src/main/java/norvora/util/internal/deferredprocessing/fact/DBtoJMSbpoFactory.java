/*
 * Hands out a DBtoJMSbpo interface object. newInstance first asks ProcessFactory for one keyed by
 * that interface class, and only when that returns null does it pass a fresh object of this final
 * subclass of the impl class to useInstance.
 */
package norvora.util.internal.deferredprocessing.fact;

import norvora.util.internal.ProcessFactory;

public final class DBtoJMSbpoFactory
  extends
    norvora.util.internal.deferredprocessing.impl.DBtoJMSbpo {

  /**
   * Private, so newInstance is the only place objects of this class are created.
   */
  private DBtoJMSbpoFactory() {

  }

  public static norvora.util.internal.deferredprocessing.intf.DBtoJMSbpo newInstance() {
    norvora.util.internal.deferredprocessing.intf.DBtoJMSbpo result = (norvora.util.internal.deferredprocessing.intf.DBtoJMSbpo) ProcessFactory
      .getInstance(
        norvora.util.internal.deferredprocessing.intf.DBtoJMSbpo.class);

    if (result == null) {

      result = (norvora.util.internal.deferredprocessing.intf.DBtoJMSbpo) ProcessFactory
        .useInstance(new DBtoJMSbpoFactory());
    }

    return result;
  }
}
