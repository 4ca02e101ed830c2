package norvora.util.internal.tab.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Factory class for creating instances of class
 * norvora.util.internal.tab.impl.StateController
 * or any derivitives of this class.
 */
public final class StateControllerFactory extends norvora.util.internal.tab.impl.StateController {
  
  /**
   * Private, so only newInstance creates instances.
   */
  private StateControllerFactory() {
  }
  
  /**
   * Retrieves a new or previously created instance of
   * norvora.util.internal.tab.impl.StateController.
   */
  public static norvora.util.internal.tab.intf.StateController newInstance() {
    // Returns the instance already held for this interface, if any. A new factory object is built
    // only when none is found.
    norvora.util.internal.tab.intf.StateController result =
      (norvora.util.internal.tab.intf.StateController) ProcessFactory
        .getInstance(norvora.util.internal.tab.intf.StateController.class);
    if (result == null) {
      // The value returned by useInstance is passed back, not necessarily the object just created.
      result = (norvora.util.internal.tab.intf.StateController) ProcessFactory
        .useInstance(new StateControllerFactory());
    }
    return result;
  }
}
