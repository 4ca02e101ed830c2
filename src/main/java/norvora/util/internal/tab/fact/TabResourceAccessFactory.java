package norvora.util.internal.tab.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Factory class for creating instances of class
 * norvora.util.internal.tab.impl.TabResourceAccess
 * or any derivitives of this class.
 */
public final class TabResourceAccessFactory extends norvora.util.internal.tab.impl.TabResourceAccess {
  
  /**
   * Private, so creation goes only through newInstance.
   */
  private TabResourceAccessFactory() {
  }
  
  /**
   * Retrieves a new or previously created instance of
   * norvora.util.internal.tab.impl.TabResourceAccess.
   */
  public static norvora.util.internal.tab.intf.TabResourceAccess
    newInstance() {
    // Returns any instance already held for this interface. A new factory object is created only
    // when the lookup gives null.
    norvora.util.internal.tab.intf.TabResourceAccess result =
      (norvora.util.internal.tab.intf.TabResourceAccess) ProcessFactory
        .getInstance(norvora.util.internal.tab.intf.TabResourceAccess.class);
    if (result == null) {
      // Callers get what useInstance returns, not necessarily the object just built.
      result = (norvora.util.internal.tab.intf.TabResourceAccess) ProcessFactory
        .useInstance(new TabResourceAccessFactory());
    }
    return result;
  }
}
