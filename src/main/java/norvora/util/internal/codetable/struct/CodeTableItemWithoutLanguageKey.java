package norvora.util.internal.codetable.struct;

/**
 * Code table item without language key struct.
 * 
 */
public final class CodeTableItemWithoutLanguageKey
extends norvora.util.type.struct.Struct<CodeTableItemWithoutLanguageKey> {

  /**
   * Code table name.
   */
  public String tableName = ""; 
  
  /**
   * Code table item code.
   */
  public String code = ""; 

  /**
   * Serialization checks this per class name, so sharing the value does not clash.
   */
  private static final long serialVersionUID = -552084634L;

}
