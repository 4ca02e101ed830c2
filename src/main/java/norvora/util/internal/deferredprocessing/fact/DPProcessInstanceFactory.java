/*
 * Returns a DPProcessInstance interface object. newInstance takes what ProcessFactory.getInstance
 * gives for that interface class, and on null it registers a new object of this class through
 * useInstance. This class inherits all its behaviour from the base DPProcessInstance.
 */
package norvora.util.internal.deferredprocessing.fact;

import norvora.util.internal.ProcessFactory;

public final class DPProcessInstanceFactory
  extends
    norvora.util.internal.deferredprocessing.base.DPProcessInstance {

  private DPProcessInstanceFactory() {

  }

  public static norvora.util.internal.deferredprocessing.intf.DPProcessInstance newInstance() {
    norvora.util.internal.deferredprocessing.intf.DPProcessInstance result = (norvora.util.internal.deferredprocessing.intf.DPProcessInstance) ProcessFactory
      .getInstance(
        norvora.util.internal.deferredprocessing.intf.DPProcessInstance.class);

    // A non-null result from getInstance is returned as is, and no new object is built.
    if (result == null) {

      result = (norvora.util.internal.deferredprocessing.intf.DPProcessInstance) ProcessFactory
        .useInstance(new DPProcessInstanceFactory());
    }

    return result;
  }
}
