/*
 * Supplies the ScriptExport interface implementation: newInstance returns what
 * ProcessFactory.getInstance holds for the interface, and only when that is null registers a new
 * instance of this class via ProcessFactory.useInstance and returns its result.
 */
package norvora.util.internal.ieg.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.ieg.impl.ScriptExport;

/**
 * For further details refer to the class ScriptExport.
 */
public final class ScriptExportFactory extends ScriptExport {
  /**
   * Private, so only newInstance creates instances.
   */
  private ScriptExportFactory() {
    super();
  }

  public static norvora.util.internal.ieg.intf.ScriptExport newInstance() {
    norvora.util.internal.ieg.intf.ScriptExport result = (norvora.util.internal.ieg.intf.ScriptExport)
      ProcessFactory.getInstance(norvora.util.internal.ieg.intf.ScriptExport.class);

    if (result == null)
      result = (norvora.util.internal.ieg.intf.ScriptExport) ProcessFactory.useInstance(new ScriptExportFactory());

    return result;
  }
}
