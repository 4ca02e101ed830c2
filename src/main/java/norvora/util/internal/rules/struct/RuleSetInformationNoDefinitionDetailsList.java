package norvora.util.internal.rules.struct;

/**
 * List of restricted details of a rule set
 * 
 */
public final class RuleSetInformationNoDefinitionDetailsList extends
  norvora.util.type.struct.Struct<RuleSetInformationNoDefinitionDetailsList> {

  /**
   * List of restricted details
   */
  public final norvora.util.type.ValueList<RuleSetInformationNoDefinitionDetails> dtls = new norvora.util.type.ValueList(
      RuleSetInformationNoDefinitionDetails.class);

  /** Serial version UID */
  private static final long serialVersionUID = 1133688935L;

}
