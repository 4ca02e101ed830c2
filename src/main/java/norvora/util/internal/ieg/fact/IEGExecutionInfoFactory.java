/*
 * Supplies the IEGExecutionInfo interface implementation: newInstance returns what
 * ProcessFactory.getInstance holds for the interface, falling back, when that is null, to
 * registering a new instance of this class through ProcessFactory.useInstance and returning its
 * result.
 */
package norvora.util.internal.ieg.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.ieg.base.IEGExecutionInfo;

/**
 * For further details refer to the class IEGExecutionInfo.
 */
public final class IEGExecutionInfoFactory extends IEGExecutionInfo {
  /**
   * Private, so instances come only from newInstance.
   */
  private IEGExecutionInfoFactory() {
    super();
  }

  public static norvora.util.internal.ieg.intf.IEGExecutionInfo newInstance() {
    norvora.util.internal.ieg.intf.IEGExecutionInfo result = (norvora.util.internal.ieg.intf.IEGExecutionInfo)
      ProcessFactory.getInstance(norvora.util.internal.ieg.intf.IEGExecutionInfo.class);

    if (result == null)
      result = (norvora.util.internal.ieg.intf.IEGExecutionInfo) ProcessFactory.useInstance(new IEGExecutionInfoFactory());

    return result;
  }
}
