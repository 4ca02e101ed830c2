/*
 * Supplies the IEGDefinitionInfo interface implementation: newInstance first asks
 * ProcessFactory.getInstance for one held against the interface, and only on null hands a new
 * instance of this class to ProcessFactory.useInstance, returning what that gives back.
 */
package norvora.util.internal.ieg.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.ieg.base.IEGDefinitionInfo;

/**
 * For further details refer to the class IEGDefinitionInfo.
 */
public final class IEGDefinitionInfoFactory extends IEGDefinitionInfo {
  /**
   * Private, so only newInstance creates instances.
   */
  private IEGDefinitionInfoFactory() {
    super();
  }

  public static norvora.util.internal.ieg.intf.IEGDefinitionInfo newInstance() {
    norvora.util.internal.ieg.intf.IEGDefinitionInfo result = (norvora.util.internal.ieg.intf.IEGDefinitionInfo)
      ProcessFactory.getInstance(norvora.util.internal.ieg.intf.IEGDefinitionInfo.class);

    if (result == null)
      result = (norvora.util.internal.ieg.intf.IEGDefinitionInfo) ProcessFactory.useInstance(new IEGDefinitionInfoFactory());

    return result;
  }
}
