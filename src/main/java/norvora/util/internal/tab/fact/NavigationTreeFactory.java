package norvora.util.internal.tab.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Factory class for creating instances of class
 * norvora.util.internal.tab.impl.NavigationTree
 * or any derivitives of this class.
 */
public final class NavigationTreeFactory extends norvora.util.internal.tab.impl.NavigationTree {
  
  /**
   * Private, so newInstance is the only way to obtain an instance.
   */
  private NavigationTreeFactory() {
  }
  
  /**
   * Retrieves a new or previously created instance of
   * norvora.util.internal.tab.impl.NavigationTree.
   */
  public static norvora.util.internal.tab.intf.NavigationTree newInstance() {
    // Returns any instance already held for this interface. A new factory object is created only
    // when the lookup gives null.
    norvora.util.internal.tab.intf.NavigationTree result =
      (norvora.util.internal.tab.intf.NavigationTree) ProcessFactory
        .getInstance(norvora.util.internal.tab.intf.NavigationTree.class);
    if (result == null) {
      // Callers receive what useInstance returns, not necessarily the new object.
      result = (norvora.util.internal.tab.intf.NavigationTree) ProcessFactory
        .useInstance(new NavigationTreeFactory());
    }
    return result;
  }
}
