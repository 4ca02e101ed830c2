/*
 * Supplies the IEGImport interface implementation: newInstance returns what
 * ProcessFactory.getInstance holds for the interface, and only on null registers a new instance of
 * this class via ProcessFactory.useInstance and returns its result.
 */
package norvora.util.internal.ieg.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.ieg.impl.IEGImport;

/**
 * For further details refer to the class IEGImport.
 */
public final class IEGImportFactory extends IEGImport {
  /**
   * Private, so instances come only from newInstance.
   */
  private IEGImportFactory() {
    super();
  }

  public static norvora.util.internal.ieg.intf.IEGImport newInstance() {
    norvora.util.internal.ieg.intf.IEGImport result = (norvora.util.internal.ieg.intf.IEGImport)
      ProcessFactory.getInstance(norvora.util.internal.ieg.intf.IEGImport.class);

    if (result == null)
      result = (norvora.util.internal.ieg.intf.IEGImport) ProcessFactory.useInstance(new IEGImportFactory());

    return result;
  }
}
