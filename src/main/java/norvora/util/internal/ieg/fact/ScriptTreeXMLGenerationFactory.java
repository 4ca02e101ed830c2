/*
 * Supplies the ScriptTreeXMLGeneration interface implementation: newInstance returns the object
 * ProcessFactory.getInstance holds for that interface, and only when that is null passes a new
 * instance of this class to ProcessFactory.useInstance and returns the value it gives back.
 */
package norvora.util.internal.ieg.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.ieg.impl.ScriptTreeXMLGeneration;

/**
 * For further details refer to the class ScriptTreeXMLGeneration.
 */
public final class ScriptTreeXMLGenerationFactory extends ScriptTreeXMLGeneration {
  /**
   * Private, so only newInstance builds instances.
   */
  private ScriptTreeXMLGenerationFactory() {
    super();
  }

  public static norvora.util.internal.ieg.intf.ScriptTreeXMLGeneration newInstance() {
    norvora.util.internal.ieg.intf.ScriptTreeXMLGeneration result = (norvora.util.internal.ieg.intf.ScriptTreeXMLGeneration)
      ProcessFactory.getInstance(norvora.util.internal.ieg.intf.ScriptTreeXMLGeneration.class);

    if (result == null)
      result = (norvora.util.internal.ieg.intf.ScriptTreeXMLGeneration) ProcessFactory.useInstance(new ScriptTreeXMLGenerationFactory());

    return result;
  }
}
