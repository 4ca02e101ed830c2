package norvora.util.ieg.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Hands out the public IEG runtime facade.
 */
public final class IEGRuntimeFactory extends norvora.util.ieg.impl.IEGRuntime {

  /**
   * Instances are created only through newInstance.
   */
  private IEGRuntimeFactory() {
  }

  /**
   * Returns the IEGRuntime registered with ProcessFactory, or registers and returns this
   * default implementation.
   *
   * @return the IEG runtime facade.
   */
  public static norvora.util.ieg.intf.IEGRuntime newInstance() {

    norvora.util.ieg.intf.IEGRuntime result = (norvora.util.ieg.intf.IEGRuntime)
      ProcessFactory.getInstance(norvora.util.ieg.intf.IEGRuntime.class);

    if (result == null) {
      result = (norvora.util.ieg.intf.IEGRuntime) ProcessFactory
        .useInstance(new IEGRuntimeFactory());
    }
    return result;
  }
}
