/*
 * Supplies the ScriptInformation interface implementation that the script data access reads and
 * writes through: newInstance returns what ProcessFactory.getInstance holds for the interface, and
 * only on null registers a new instance of this class via ProcessFactory.useInstance.
 */
package norvora.util.internal.ieg.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.ieg.base.ScriptInformation;

/**
 * For further details refer to the class ScriptInformation.
 */
public final class ScriptInformationFactory extends ScriptInformation {
  /**
   * Private, so instances arise only inside newInstance.
   */
  private ScriptInformationFactory() {
    super();
  }

  public static norvora.util.internal.ieg.intf.ScriptInformation newInstance() {
    norvora.util.internal.ieg.intf.ScriptInformation result = (norvora.util.internal.ieg.intf.ScriptInformation)
      ProcessFactory.getInstance(norvora.util.internal.ieg.intf.ScriptInformation.class);

    if (result == null)
      result = (norvora.util.internal.ieg.intf.ScriptInformation) ProcessFactory.useInstance(new ScriptInformationFactory());

    return result;
  }
}
