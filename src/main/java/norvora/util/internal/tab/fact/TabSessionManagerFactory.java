package norvora.util.internal.tab.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Factory class for creating instances of class
 * norvora.util.internal.tab.impl.TabSessionManager
 * or any derivitives of this class.
 */
public final class TabSessionManagerFactory extends norvora.util.internal.tab.impl.TabSessionManager {
  
  /**
   * Private, so instances come only from newInstance.
   */
  private TabSessionManagerFactory() {
  }
  
  /**
   * Retrieves a new or previously created instance of
   * norvora.util.internal.tab.impl.TabSessionManager.
   */
  public static norvora.util.internal.tab.intf.TabSessionManager
    newInstance() {
    // Returns any instance already held for this interface. A new factory object is created only
    // when the lookup gives null.
    norvora.util.internal.tab.intf.TabSessionManager result =
      (norvora.util.internal.tab.intf.TabSessionManager) ProcessFactory
        .getInstance(norvora.util.internal.tab.intf.TabSessionManager.class);
    if (result == null) {
      // The return value of useInstance is what callers get, not necessarily the object just
      // created.
      result = (norvora.util.internal.tab.intf.TabSessionManager) ProcessFactory
        .useInstance(new TabSessionManagerFactory());
    }
    return result;
  }
}
