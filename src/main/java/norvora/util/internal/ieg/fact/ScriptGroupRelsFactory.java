/*
 * Supplies the ScriptGroupRels interface implementation: newInstance returns what
 * ProcessFactory.getInstance holds for that interface, and only on null passes a new instance of
 * this class to ProcessFactory.useInstance and returns its result.
 */
package norvora.util.internal.ieg.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.ieg.base.ScriptGroupRels;

/**
 * For further details refer to the class ScriptGroupRels.
 */
public final class ScriptGroupRelsFactory extends ScriptGroupRels {
  /**
   * Private, so instances come only from newInstance.
   */
  private ScriptGroupRelsFactory() {
    super();
  }

  public static norvora.util.internal.ieg.intf.ScriptGroupRels newInstance() {
    norvora.util.internal.ieg.intf.ScriptGroupRels result = (norvora.util.internal.ieg.intf.ScriptGroupRels)
      ProcessFactory.getInstance(norvora.util.internal.ieg.intf.ScriptGroupRels.class);

    if (result == null)
      result = (norvora.util.internal.ieg.intf.ScriptGroupRels) ProcessFactory.useInstance(new ScriptGroupRelsFactory());

    return result;
  }
}
