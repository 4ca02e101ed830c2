/*
 * Hands out PropertyLoader process objects through newInstance; the private constructor makes that
 * the only way to build this final subclass of the impl PropertyLoader.
 */
package norvora.util.internal.properties.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.properties.impl.PropertyLoader;

/** 
 * Process class for loading properties.
 * 
 */
public final class PropertyLoaderFactory
  extends PropertyLoader {

  // ___________________________________________________________________________
  /**
   * Constructor for PropertyLoaderFactory
   */
  private PropertyLoaderFactory() {

    }

  public static norvora.util.internal.properties.intf.PropertyLoader newInstance(
    ) {

    // The lookup is keyed by the interface class, so the result is typed to the interface rather
    // than to this factory class.
    norvora.util.internal.properties.intf.PropertyLoader result = (norvora.util.internal.properties.intf.PropertyLoader) ProcessFactory.getInstance(
        norvora.util.internal.properties.intf.PropertyLoader.class);
    if (result == null) {
      result = (norvora.util.internal.properties.intf.PropertyLoader) ProcessFactory.useInstance(
          new PropertyLoaderFactory());
    }
    return result;
  }
}
