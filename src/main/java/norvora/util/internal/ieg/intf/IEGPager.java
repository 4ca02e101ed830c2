package norvora.util.internal.ieg.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.struct.Answers;
import norvora.util.internal.ieg.struct.PageDetails;
import norvora.util.internal.ieg.struct.PageIdentifier;
import norvora.util.internal.ieg.struct.ScriptExecutionIdentifier;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Facade for moving through a script execution one page at a time. nextPage takes the submitted
 * Answers, previousPage only a ScriptExecutionIdentifier, and gotoPage a PageIdentifier. All three
 * return the page to show as PageDetails.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface IEGPager {

  /**
   * Operation to return the next IEG page
   *
   * @param answers
   * @return new page information
   */
  public PageDetails nextPage(Answers answers)
    throws AppException, InformationalException;

  /**
   * Operation used to go back to the previous page
   *
   * @param scriptExecutionIdentifier
   * @return the previous page to display
   */
  public PageDetails previousPage(
    ScriptExecutionIdentifier scriptExecutionIdentifier)
    throws AppException, InformationalException;

  /**
   * Operation used to go to a specific page
   *
   * @param pageKey
   * @return the page to display
   */
  public PageDetails gotoPage(PageIdentifier pageKey)
    throws AppException, InformationalException;

}
