package norvora.util.internal.rules.struct;

/**
 * The key for reading rule set links by sub rule set
 * 
 */
public final class ListLinksBySubRuleSetKey extends
  norvora.util.type.struct.Struct<ListLinksBySubRuleSetKey> {

  /**
   * the identifier of the sub rule set
   */
  public String subRuleSetID = "";

  /** the serial version UID */
  private static final long serialVersionUID = -1726826593L;

}
