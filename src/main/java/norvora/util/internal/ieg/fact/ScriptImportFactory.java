/*
 * Supplies the ScriptImport interface implementation: newInstance returns what
 * ProcessFactory.getInstance holds for the interface, and only when that is null registers a new
 * instance of this class via ProcessFactory.useInstance and returns its result.
 */
package norvora.util.internal.ieg.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.ieg.impl.ScriptImport;

/**
 * For further details refer to the class ScriptImport.
 */
public final class ScriptImportFactory extends ScriptImport {
  /**
   * Private, so only newInstance creates instances.
   */
  private ScriptImportFactory() {
    super();
  }

  public static norvora.util.internal.ieg.intf.ScriptImport newInstance() {
    norvora.util.internal.ieg.intf.ScriptImport result = (norvora.util.internal.ieg.intf.ScriptImport)
      ProcessFactory.getInstance(norvora.util.internal.ieg.intf.ScriptImport.class);

    if (result == null)
      result = (norvora.util.internal.ieg.intf.ScriptImport) ProcessFactory.useInstance(new ScriptImportFactory());

    return result;
  }
}
