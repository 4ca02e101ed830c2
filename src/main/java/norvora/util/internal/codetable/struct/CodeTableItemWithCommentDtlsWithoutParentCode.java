package norvora.util.internal.codetable.struct;

/**
 * Code table item structure.
 * 
 */
public final class CodeTableItemWithCommentDtlsWithoutParentCode
extends norvora.util.type.struct.Struct<CodeTableItemWithCommentDtlsWithoutParentCode> {

  /**
   * Comments.
   */
  public String comments = ""; 
  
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
   * This is the serialization version. On read, fields absent from this class are ignored, and
   * fields missing from old data come back null, 0 or false rather than the initial values.
   */
  private static final long serialVersionUID = 1557920518L;

}
