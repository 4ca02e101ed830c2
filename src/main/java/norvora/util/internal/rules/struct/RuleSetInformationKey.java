package norvora.util.internal.rules.struct;

/**
 * The key for the primary key of the RuleSetInformation entity
 * 
 */
public final class RuleSetInformationKey extends
  norvora.util.type.struct.Struct<RuleSetInformationKey> {

  /**
   * Identifier for the rule set
   */
  public String ruleSetID = "";

  /** Serial version UID */
  private static final long serialVersionUID = -1726826593L;

}
