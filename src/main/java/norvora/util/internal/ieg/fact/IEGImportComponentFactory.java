/*
 * Supplies the IEGImportComponent interface implementation: newInstance returns the object
 * ProcessFactory.getInstance holds for that interface, and only when it is null passes a new
 * instance of this class to ProcessFactory.useInstance and returns that call's result.
 */
package norvora.util.internal.ieg.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.ieg.impl.IEGImportComponent;

/**
 * For further details refer to the class IEGImportComponent.
 */
public final class IEGImportComponentFactory extends IEGImportComponent {
  /**
   * Private, so only newInstance builds instances.
   */
  private IEGImportComponentFactory() {
    super();
  }

  public static norvora.util.internal.ieg.intf.IEGImportComponent newInstance() {
    norvora.util.internal.ieg.intf.IEGImportComponent result = (norvora.util.internal.ieg.intf.IEGImportComponent)
      ProcessFactory.getInstance(norvora.util.internal.ieg.intf.IEGImportComponent.class);

    if (result == null)
      result = (norvora.util.internal.ieg.intf.IEGImportComponent) ProcessFactory.useInstance(new IEGImportComponentFactory());

    return result;
  }
}
