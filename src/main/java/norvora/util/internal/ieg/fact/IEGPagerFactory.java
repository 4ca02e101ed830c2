/*
 * Supplies the IEGPager interface implementation: newInstance returns what
 * ProcessFactory.getInstance holds for the interface, and only on null registers a new instance of
 * this class via ProcessFactory.useInstance and returns its result.
 */
package norvora.util.internal.ieg.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.ieg.impl.IEGPager;

/**
 * For further details refer to the class IEGPager.
 */
public final class IEGPagerFactory extends IEGPager {
  /**
   * Private, so instances come only from newInstance.
   */
  private IEGPagerFactory() {
    super();
  }

  public static norvora.util.internal.ieg.intf.IEGPager newInstance() {
    norvora.util.internal.ieg.intf.IEGPager result = (norvora.util.internal.ieg.intf.IEGPager)
      ProcessFactory.getInstance(norvora.util.internal.ieg.intf.IEGPager.class);

    if (result == null)
      result = (norvora.util.internal.ieg.intf.IEGPager) ProcessFactory.useInstance(new IEGPagerFactory());

    return result;
  }
}
