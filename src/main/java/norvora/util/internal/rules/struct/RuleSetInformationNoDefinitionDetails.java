package norvora.util.internal.rules.struct;

/**
 * Restricted details of a rule set, specifically without the definition of the
 * rule set.
 * 
 */
public final class RuleSetInformationNoDefinitionDetails extends
  norvora.util.type.struct.Struct<RuleSetInformationNoDefinitionDetails> {

  /**
   * Identifier of the rule set
   */
  public String ruleSetID = "";

  /** The name of the rule set */
  public String name = "";

  /** Rule set type */
  public String type = "";

  /** The version of the rule set */
  public int versionNo = 0;

  /** Serial Version UID */
  private static final long serialVersionUID = -1891831284L;

}
