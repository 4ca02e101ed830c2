package norvora.util.internal.codetable.struct;

/**
 * Code table hierarchy struct.
 * 
 */
public final class CodeTableHierarchyDtls
extends norvora.util.type.struct.Struct<CodeTableHierarchyDtls> {

  /**
   * Hierarchy name.
   */
  public String hierarchyName = ""; 
  
  /**
   * Description.
   */
  public String description = ""; 
  
  /**
   * Code table name.
   */
  public String codetable = ""; 
  
  /**
   * Version number.
   */
  public int versionNo = 0; 

  /**
   * This is the serialization version; changing it rejects instances serialized under the old
   * value.
   */
  private static final long serialVersionUID = -1891831284L;

}
