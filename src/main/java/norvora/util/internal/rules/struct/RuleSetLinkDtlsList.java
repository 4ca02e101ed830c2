package norvora.util.internal.rules.struct;

/**
 * See RuleSetLinkDtls - this is a list of those details.
 * 
 */
public final class RuleSetLinkDtlsList extends
  norvora.util.type.struct.Struct<RuleSetLinkDtlsList> {

  /**
   * The list of RuleSetLinkDtls
   */
  public final norvora.util.type.ValueList<RuleSetLinkDtls> dtls = new norvora.util.type.ValueList(
      RuleSetLinkDtls.class);

  /** Serial Version UID */
  private static final long serialVersionUID = -1351581455L;

}
