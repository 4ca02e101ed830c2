package norvora.util.internal.codetable.struct;

/**
 * Code table hierarchy.
 * 
 */
public final class CodeTableHierarchyCodetableDtls
extends norvora.util.type.struct.Struct<CodeTableHierarchyCodetableDtls> {

  /**
   * Code table name.
   */
  public String codetable = ""; 
  
  /**
   * Version number.
   */
  public int versionNo = 0; 

  /**
   * Keep this fixed when fields change compatibly, or earlier serialized instances will not load.
   */
  private static final long serialVersionUID = -1172083502L;

}
