package norvora.util.internal.rules.struct;

/**
 * Key for reading restricted details of a rule set.
 * 
 */
public final class RuleSetInformationReadKey extends
  norvora.util.type.struct.Struct<RuleSetInformationReadKey> {

  /**
   * The identifier for the rule set
   */
  public String ruleSetID = "";

  /** Serial version UID */
  private static final long serialVersionUID = -1726826593L;

}
