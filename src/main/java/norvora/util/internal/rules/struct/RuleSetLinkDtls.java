package norvora.util.internal.rules.struct;

/**
 * Detailed information of a rule set link
 * 
 */
public final class RuleSetLinkDtls extends
  norvora.util.type.struct.Struct<RuleSetLinkDtls> {

  /**
   * Identifier for the master rule set
   */
  public String masterRuleSetID = "";

  /**
   * Identifier for the sub rule set
   */
  public String subRuleSetID = "";

  /** The serial version UID */
  private static final long serialVersionUID = -552084634L;

}
