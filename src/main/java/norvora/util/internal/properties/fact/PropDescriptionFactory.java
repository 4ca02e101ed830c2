/*
 * Hands out PropDescription entity objects through newInstance; its private constructor makes that
 * the only way to build this final subclass of the base PropDescription.
 */
package norvora.util.internal.properties.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.properties.base.PropDescription;

/**
 * Entity for managing extra fields for a property in a given locale.
 * 
 */
public final class PropDescriptionFactory
  extends PropDescription {

  // ___________________________________________________________________________
  /**
   * Constructor for PropDescriptionFactory
   */
  private PropDescriptionFactory() {

    }

  public static norvora.util.internal.properties.intf.PropDescription newInstance(
    ) {

    norvora.util.internal.properties.intf.PropDescription result = (norvora.util.internal.properties.intf.PropDescription) ProcessFactory.getInstance(
        norvora.util.internal.properties.intf.PropDescription.class);
    // If getInstance yields null, a new object is built and whatever useInstance returns for it is
    // handed back to the caller.
    if (result == null) {
      result = (norvora.util.internal.properties.intf.PropDescription) ProcessFactory.useInstance(
          new PropDescriptionFactory());
    }
    return result;
  }
}
