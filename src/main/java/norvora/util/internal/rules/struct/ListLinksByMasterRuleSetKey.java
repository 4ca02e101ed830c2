package norvora.util.internal.rules.struct;

/**
 * The key for reading rule set links by master rule set
 * 
 */
public final class ListLinksByMasterRuleSetKey extends
  norvora.util.type.struct.Struct<ListLinksByMasterRuleSetKey> {

  /**
   * The identifier of the master rule set
   */
  public String masterRuleSetID = "";

  /**
   * Serial version UID
   */
  private static final long serialVersionUID = -1726826593L;

}
