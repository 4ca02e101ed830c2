package norvora.util.internal.codetable.struct;

/**
 * Code table item without annotation struct.
 * 
 */
public final class CodeTableItemWithoutAnnotation
extends norvora.util.type.struct.Struct<CodeTableItemWithoutAnnotation> {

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
   * Parent code.
   */
  public String parentCode = ""; 

  /**
   * Keep this fixed across compatible field changes; otherwise earlier serialized instances fail
   * with InvalidClassException.
   */
  private static final long serialVersionUID = 1093053845L;

}
