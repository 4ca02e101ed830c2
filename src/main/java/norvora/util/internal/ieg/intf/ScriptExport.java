/*
 * Declares a process-type business interface with one operation, which exports a script as
 * described by the given export details.
 */
package norvora.util.internal.ieg.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.struct.IEGScriptExportDetails;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * Like the other export and import interfaces in this package, the method is void and carries the
 * same facade annotation settings.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface ScriptExport {

  /**
   * @param exportDetails
   * Specific details about the export call
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "")
  public void exportScript(IEGScriptExportDetails exportDetails)
    throws AppException, InformationalException;

}
