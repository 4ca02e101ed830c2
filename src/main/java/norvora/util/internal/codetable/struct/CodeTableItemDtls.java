package norvora.util.internal.codetable.struct;

/**
 * Code table item structure.
 * 
 */
public final class CodeTableItemDtls
extends norvora.util.type.struct.Struct<CodeTableItemDtls> {

  /**
   * Table name.
   */
  public String tableName = ""; 
  
  /**
   * Code.
   */
  public String code = ""; 
  
  /**
   * Description.
   */
  public String description = ""; 
  
  /**
   * Annotation.
   */
  public String annotation = ""; 
  
  /**
   * Is enabled.
   */
  public boolean isEnabled = false; 
  
  /**
   * Sort order.
   */
  public int sortOrder = 0; 
  
  /**
   * Locale identifier.
   */
  public String localeIdentifier = ""; 
  
  /**
   * Parent code.
   */
  public String parentCode = ""; 
  
  /**
   * Comments.
   */
  public String comments = ""; 
  
  /**
   * Version number.
   */
  public int versionNo = 0; 

  /**
   * Changing this breaks reading of earlier serialized instances. If fields are added and this is
   * kept, old data loads with the new fields at Java defaults (null, 0, false), not the initial
   * values above.
   */
  private static final long serialVersionUID = 400549677L;

}
