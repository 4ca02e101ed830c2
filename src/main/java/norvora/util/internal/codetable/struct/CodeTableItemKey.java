package norvora.util.internal.codetable.struct;

/**
 * Code table item key structure.
 * 
 */
public final class CodeTableItemKey
extends norvora.util.type.struct.Struct<CodeTableItemKey> {

  /**
   * Table name.
   */
  public String tableName = ""; 
  
  /**
   * Code.
   */
  public String code = ""; 
  
  /**
   * Locale.
   */
  public String localeIdentifier = ""; 

  /**
   * Changing this value stops earlier serialized keys from loading.
   */
  private static final long serialVersionUID = -226424645L;

}
