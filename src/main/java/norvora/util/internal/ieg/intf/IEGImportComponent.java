package norvora.util.internal.ieg.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.struct.IEGImportDetails;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * Same facade settings as the data import: tx true, audit false, empty bizDate. Nothing is
 * returned, so callers learn of failure only through exceptions.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface IEGImportComponent {

  /**
   * @param importDetails
   * Details of the IEG component which need to be imported into the system
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "")
  public void importIEGComponent(IEGImportDetails importDetails)
    throws AppException, InformationalException;

}
