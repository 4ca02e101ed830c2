/*
 * Declares a process-type business interface with one operation, which lists question groups
 * according to the given list details.
 */
package norvora.util.internal.ieg.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.struct.QuestionGroupListDetails;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * The method is void, so nothing it lists reaches the caller as a return value, and failures
 * surface only as the declared exceptions.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface QuestionGroupList {

  /**
   * @param listDetails
   * Details of the question groups to be listed
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "")
  public void listQuestionGroup(QuestionGroupListDetails listDetails)
    throws AppException, InformationalException;

}
