package norvora.util.internal.codetable.struct;

/**
 * Code table item key without code struct.
 * 
 */
public final class CodeTableItemWithoutCodeKey
extends norvora.util.type.struct.Struct<CodeTableItemWithoutCodeKey> {

  /**
   * Table name.
   */
  public String tableName = ""; 
  
  /**
   * Locale identifier.
   */
  public String localeIdentifier = ""; 

  /**
   * This is a fixed serialization version; changing it stops earlier serialized keys from loading.
   */
  private static final long serialVersionUID = -552084634L;

}
