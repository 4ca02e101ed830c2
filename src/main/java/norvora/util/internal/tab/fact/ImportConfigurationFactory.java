package norvora.util.internal.tab.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Factory class for creating instances of class
 * norvora.util.internal.tab.impl.ImportConfiguration
 * or any derivitives of this class.
 */
public final class ImportConfigurationFactory extends norvora.util.internal.tab.impl.ImportConfiguration {
  
  /**
   * Private, so instances are created only through newInstance.
   */
  private ImportConfigurationFactory() {
  }
  
  /**
   * Retrieves a new or previously created instance of
   * norvora.util.internal.tab.impl.ImportConfiguration.
   */
  public static norvora.util.internal.tab.intf.ImportConfiguration newInstance()
    {
    // Returns the instance already held for this interface, if any. A new factory object is
    // created only when none is found.
    norvora.util.internal.tab.intf.ImportConfiguration result =
      (norvora.util.internal.tab.intf.ImportConfiguration) ProcessFactory
        .getInstance(norvora.util.internal.tab.intf.ImportConfiguration.class);
    if (result == null) {
      // The value returned by useInstance is what callers receive, not necessarily the object just
      // created.
      result = (norvora.util.internal.tab.intf.ImportConfiguration) ProcessFactory
        .useInstance(new ImportConfigurationFactory());
    }
    return result;
  }
}
