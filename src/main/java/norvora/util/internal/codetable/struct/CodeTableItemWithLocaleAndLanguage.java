package norvora.util.internal.codetable.struct;

/**
 * Code table item key with locale and language struct.
 * 
 */
public final class CodeTableItemWithLocaleAndLanguage
extends norvora.util.type.struct.Struct<CodeTableItemWithLocaleAndLanguage> {

  /**
   * Locale identifier.
   */
  public String localeIdentifier = ""; 
  
  /**
   * Code table name.
   */
  public String tableName = ""; 
  
  /**
   * Language identifier.
   */
  public String languageIdentifier = ""; 

  /**
   * This shares its value with CodeTableItemKey, but serialization matches it only within one
   * class name.
   */
  private static final long serialVersionUID = -226424645L;

}
