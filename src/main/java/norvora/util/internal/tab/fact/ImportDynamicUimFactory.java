package norvora.util.internal.tab.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Factory class for creating instances of class
 * norvora.util.internal.tab.impl.ImportDynamicUim
 * or any derivitives of this class.
 */
public final class ImportDynamicUimFactory extends norvora.util.internal.tab.impl.ImportDynamicUim {
  
  /**
   * Private, so only newInstance can create an instance.
   */
  private ImportDynamicUimFactory() {
  }
  
  /**
   * Retrieves a new or previously created instance of
   * norvora.util.internal.tab.impl.ImportDynamicUim.
   */
  public static norvora.util.internal.tab.intf.ImportDynamicUim
    newInstance() {
    // Returns the instance already held for this interface, if any. A new factory object is
    // created only when the lookup gives null.
    norvora.util.internal.tab.intf.ImportDynamicUim result =
      (norvora.util.internal.tab.intf.ImportDynamicUim) ProcessFactory
        .getInstance(norvora.util.internal.tab.intf.ImportDynamicUim.class);
    if (result == null) {
      // The return value of useInstance is used, not the newly built object directly.
      result = (norvora.util.internal.tab.intf.ImportDynamicUim) ProcessFactory
        .useInstance(new ImportDynamicUimFactory());
    }
    return result;
  }
}
