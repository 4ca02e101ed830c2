package norvora.util.internal.rules.struct;

/**
 * The key for the primary key of the RuleSetLink entity
 * 
 */
public final class RuleSetLinkKey extends
  norvora.util.type.struct.Struct<RuleSetLinkKey> {

  /**
   * The identifier of the master rule set
   */
  public String masterRuleSetID = "";

  /**
   * The identifier of the sub rule set
   */
  public String subRuleSetID = "";

  /** Serial version UID */
  private static final long serialVersionUID = -552084634L;

}
