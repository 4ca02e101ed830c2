/*
 * Supplies the GroupInformation interface implementation: newInstance returns whatever
 * ProcessFactory.getInstance holds for that interface, and only when that is null registers a new
 * instance of this class through ProcessFactory.useInstance and returns its result.
 */
package norvora.util.internal.ieg.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.ieg.base.GroupInformation;

/**
 * For further details refer to the class GroupInformation.
 */
public final class GroupInformationFactory extends GroupInformation {
  /**
   * Private, so instances arise only inside newInstance.
   */
  private GroupInformationFactory() {
    super();
  }

  public static norvora.util.internal.ieg.intf.GroupInformation newInstance() {
    norvora.util.internal.ieg.intf.GroupInformation result = (norvora.util.internal.ieg.intf.GroupInformation)
      ProcessFactory.getInstance(norvora.util.internal.ieg.intf.GroupInformation.class);

    if (result == null)
      result = (norvora.util.internal.ieg.intf.GroupInformation) ProcessFactory.useInstance(new GroupInformationFactory());

    return result;
  }
}
