package norvora.util.internal.rules.struct;

/**
 * Key for restricted rule set details, search by type.
 * 
 */
public final class RuleSetInformationReadByTypeKey extends
  norvora.util.type.struct.Struct<RuleSetInformationReadByTypeKey> {

  /**
   * Type of the rule sets to be extracted.
   */
  public String type = "";

  /** Serial Version UID */
  private static final long serialVersionUID = -1726826593L;

}
