/*
 * Supplies the DPProcess interface object. An object that ProcessFactory already returns for the
 * interface class is used as is; otherwise a new object of this final subclass of the base
 * DPProcess goes through useInstance.
 */
package norvora.util.internal.deferredprocessing.fact;

import norvora.util.internal.ProcessFactory;

public final class DPProcessFactory
  extends
    norvora.util.internal.deferredprocessing.base.DPProcess {

  /**
   * Private, so nothing outside this class can create one directly.
   */
  private DPProcessFactory() {

  }

  public static norvora.util.internal.deferredprocessing.intf.DPProcess newInstance() {
    norvora.util.internal.deferredprocessing.intf.DPProcess result = (norvora.util.internal.deferredprocessing.intf.DPProcess) ProcessFactory
      .getInstance(
        norvora.util.internal.deferredprocessing.intf.DPProcess.class);

    if (result == null) {

      result = (norvora.util.internal.deferredprocessing.intf.DPProcess) ProcessFactory
        .useInstance(new DPProcessFactory());
    }

    return result;
  }
}
