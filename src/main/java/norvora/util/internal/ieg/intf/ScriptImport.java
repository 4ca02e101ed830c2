package norvora.util.internal.ieg.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.struct.IEGImportDetails;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * Takes IEGImportDetails like the other import processes and uses the same facade settings: tx
 * true, audit false, empty bizDate.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface ScriptImport {

  /**
   * @param importDetails
   * Details of the script which need to be imported into the system
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "")
  public void importScript(IEGImportDetails importDetails)
    throws AppException, InformationalException;

}
