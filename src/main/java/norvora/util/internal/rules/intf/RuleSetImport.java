package norvora.util.internal.rules.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.rules.struct.RuleSetImportDetails;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * Rule Set interface file
 * 
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface RuleSetImport {

  /**
   * imports the rule set details.
   * 
   * @param ruleSet
   *          the details of the rule set
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "")
  public void importRuleSet(RuleSetImportDetails ruleSet)
    throws AppException,
      InformationalException;

}
