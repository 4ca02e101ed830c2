/*
 * Hands out PropAdmin objects through newInstance; its private constructor makes that the only way
 * to build this final subclass of the impl PropAdmin.
 */
package norvora.util.internal.properties.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.properties.impl.PropAdmin;

/** 
 * Property Administration business logic.
 */
public final class PropAdminFactory
  extends PropAdmin {

  // ___________________________________________________________________________
  /**
   * Constructor for PropAdminFactory
   */
  private PropAdminFactory() {

    }

  public static norvora.util.internal.properties.intf.PropAdmin newInstance(
    ) {

    norvora.util.internal.properties.intf.PropAdmin result = (norvora.util.internal.properties.intf.PropAdmin) ProcessFactory.getInstance(
        norvora.util.internal.properties.intf.PropAdmin.class);
    // Only on null is a new object built, and the value returned by useInstance, not that object,
    // is what callers get.
    if (result == null) {
      result = (norvora.util.internal.properties.intf.PropAdmin) ProcessFactory.useInstance(
          new PropAdminFactory());
    }
    return result;
  }
}
