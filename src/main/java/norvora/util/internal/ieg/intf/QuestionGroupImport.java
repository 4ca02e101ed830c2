package norvora.util.internal.ieg.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.struct.IEGImportDetails;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * Reuses IEGImportDetails, the struct the script and data imports take. Facade settings match
 * theirs: tx true, audit false, empty bizDate.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface QuestionGroupImport {

  /**
   * @param importDetails
   * Details of the question group which need to be imported into the system
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "")
  public void importQuestionGroup(IEGImportDetails importDetails)
    throws AppException, InformationalException;

}
