package norvora.util.internal.tab.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.tab.struct.DuimImportDetails;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * A collection of operations for managing the import of dynamic
 * Tab module user interface metadata.
 *
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface ImportDynamicUim {

  /**
   * Import the given dynamic configuration.
   *
   * @param importDuimDetails configuration details
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "")
  public void importDuim(DuimImportDetails importDuimDetails)
    throws AppException,
      InformationalException;

}
