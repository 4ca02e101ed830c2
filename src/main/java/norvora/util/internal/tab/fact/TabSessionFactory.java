package norvora.util.internal.tab.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Factory class for creating instances of class
 * norvora.util.internal.tab.base.TabSession
 * or any derivitives of this class.
 */
public final class TabSessionFactory extends norvora.util.internal.tab.base.TabSession {
  
  /**
   * Private, so only newInstance can create an instance.
   */
  private TabSessionFactory() {
  }
  
  /**
   * Retrieves a new or previously created instance of
   * norvora.util.internal.tab.base.TabSession.
   */
  public static norvora.util.internal.tab.intf.TabSession newInstance() {
    // Returns the instance already held for this interface, if any. A new factory object is made
    // only when none is found.
    norvora.util.internal.tab.intf.TabSession result =
      (norvora.util.internal.tab.intf.TabSession) ProcessFactory.getInstance(
        norvora.util.internal.tab.intf.TabSession.class);
    if (result == null) {
      // Callers receive the value useInstance returns, not necessarily the new object.
      result = (norvora.util.internal.tab.intf.TabSession) ProcessFactory
        .useInstance(new TabSessionFactory());
    }
    return result;
  }
}
