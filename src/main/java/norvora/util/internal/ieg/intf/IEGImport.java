package norvora.util.internal.ieg.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.struct.IEGImportDetails;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * Single facade method with tx true, audit false and an empty bizDate. It returns nothing, so
 * failure reaches callers only as an exception.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface IEGImport {

  /**
   * @param importDetails
   * Details of the IEG data which need to be imported into the system
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "")
  public void importIEGData(IEGImportDetails importDetails)
    throws AppException, InformationalException;

}
