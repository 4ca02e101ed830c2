package norvora.util.internal.codetable.struct;

/**
 * Code table item key structure with language.
 * 
 */
public final class CodeTableItemKeyWithLanguage
extends norvora.util.type.struct.Struct<CodeTableItemKeyWithLanguage> {

  /**
   * Table name.
   */
  public String tableName = ""; 
  
  /**
   * Locale identifier.
   */
  public String localeIdentifier = ""; 
  
  /**
   * Code.
   */
  public String code = ""; 
  
  /**
   * Language identifier.
   */
  public String languageIdentifier = ""; 

  /**
   * This is a fixed serialization version; change it only when older serialized instances must
   * stop loading.
   */
  private static final long serialVersionUID = 986343688L;

}
