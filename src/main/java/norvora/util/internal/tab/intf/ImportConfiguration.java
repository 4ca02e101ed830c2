package norvora.util.internal.tab.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.tab.struct.TabImportDetails;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * A collection of operations for managing the import of Tab module metadata.
 *
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface ImportConfiguration {

  /**
   * Import the given configuration.
   *
   * @param importConfigurationDetails configuration details
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "")
  public void importConfig(TabImportDetails importConfigurationDetails)
    throws AppException,
      InformationalException;

}
