/*
 * Supplies the IEGImportSubDirectories interface implementation: newInstance returns the object
 * ProcessFactory.getInstance holds for that interface, and only when that is null passes a new
 * instance of this class to ProcessFactory.useInstance and returns the value it gives back.
 */
package norvora.util.internal.ieg.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.ieg.impl.IEGImportSubDirectories;

/**
 * For further details refer to the class IEGImportSubDirectories.
 */
public final class IEGImportSubDirectoriesFactory extends
    IEGImportSubDirectories {
  /**
   * Private, so only newInstance creates instances.
   */
  private IEGImportSubDirectoriesFactory() {
    super();
  }

  public static norvora.util.internal.ieg.intf.IEGImportSubDirectories newInstance() {
    norvora.util.internal.ieg.intf.IEGImportSubDirectories result = (norvora.util.internal.ieg.intf.IEGImportSubDirectories)
      ProcessFactory.getInstance(norvora.util.internal.ieg.intf.IEGImportSubDirectories.class);

    if (result == null)
      result = (norvora.util.internal.ieg.intf.IEGImportSubDirectories) ProcessFactory.useInstance(new IEGImportSubDirectoriesFactory());

    return result;
  }
}
