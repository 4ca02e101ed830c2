/*
 * Hands out Properties entity objects through newInstance; the private constructor makes that the
 * only way to build this final subclass of the base Properties.
 */
package norvora.util.internal.properties.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.properties.base.Properties;

/**
 * Entity for managing properties.
 * 
 */
public final class PropertiesFactory
  extends Properties {

  // ___________________________________________________________________________
  /**
   * Constructor for PropertiesFactory
   */
  private PropertiesFactory() {

    }

  public static norvora.util.internal.properties.intf.Properties newInstance(
    ) {

    norvora.util.internal.properties.intf.Properties result = (norvora.util.internal.properties.intf.Properties) ProcessFactory.getInstance(
        norvora.util.internal.properties.intf.Properties.class);
    // Only a null from getInstance leads to building a new object; the cast result of useInstance
    // is then returned.
    if (result == null) {
      result = (norvora.util.internal.properties.intf.Properties) ProcessFactory.useInstance(
          new PropertiesFactory());
    }
    return result;
  }
}
