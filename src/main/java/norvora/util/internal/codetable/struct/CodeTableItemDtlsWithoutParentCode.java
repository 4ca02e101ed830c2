package norvora.util.internal.codetable.struct;

/**
 * Code table item structure.
 * 
 */
public final class CodeTableItemDtlsWithoutParentCode
extends norvora.util.type.struct.Struct<CodeTableItemDtlsWithoutParentCode> {

  /**
   * Code.
   */
  public String code = ""; 
  
  /**
   * Enabled code table.
   */
  public boolean isEnabled = false; 
  
  /**
   * Code table description.
   */
  public String description = ""; 
  
  /**
   * Code table sort order.
   */
  public int sortOrder = 0; 
  
  /**
   * Locale identifier.
   */
  public String localeIdentifier = ""; 
  
  /**
   * Annotation.
   */
  public String annotation = ""; 
  
  /**
   * Version number.
   */
  public int versionNo = 0; 
  
  /**
   * Code table name.
   */
  public String tableName = ""; 

  /**
   * This is the serialization version. If fields change and it stays the same, older data still
   * loads, with missing fields left at null, 0 or false.
   */
  private static final long serialVersionUID = 981226399L;

}
