/*
 * Declares a process-type business interface with one operation, which exports the question group
 * described by the given export details.
 */
package norvora.util.internal.ieg.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.struct.GroupExportDetails;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * The operation returns nothing, so callers learn of failure only through the two declared
 * exceptions.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface QuestionGroupExport {

  /**
   * @param exportDetails
   * The question group to be exported
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "")
  public void exportQuestionGroup(GroupExportDetails exportDetails)
    throws AppException, InformationalException;

}
