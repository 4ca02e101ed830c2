package norvora.util.internal.ieg.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.struct.IEGImportDetails;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * Takes the same IEGImportDetails struct as the other imports and shares their facade settings. It
 * returns nothing; failures arrive as exceptions.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface IEGImportSubDirectories {

  /**
   * @param importDetails
   * Details of the IEG data which need to be imported into the system
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "")
  public void importIEGSubDirectories(IEGImportDetails importDetails)
    throws AppException, InformationalException;

}
