package norvora.util.internal.rules.struct;

/**
 * The details of a rule set, as used by the RuleSetInformation entity.
 * 
 */
public final class RuleSetInformationDtls extends
  norvora.util.type.struct.Struct<RuleSetInformationDtls> {

  /**
   * Identifier of the rule set
   */
  public String ruleSetID = "";

  /**
   * Definition of the rule set
   */
  public String definition = "";

  /** Rule set name */
  public String name = "";

  /** Rule set type */
  public String type = "";

  /** Rule set version */
  public int versionNo = 0;

  /** Serial UID */
  private static final long serialVersionUID = -708022157L;

}
