package norvora.util.internal.codetable.struct;

import norvora.util.type.DateTime;

/**
 * Code table with hierarchy details structure.
 * 
 */
public final class CodeTableWithHierarchyDtls
extends norvora.util.type.struct.Struct<CodeTableWithHierarchyDtls> {

  /**
   * Code table timestamp.
   */
  public DateTime timestamp = DateTime.kZeroDateTime; 
  
  /**
   * Code table default code.
   */
  public String defaultCode = ""; 
  
  /**
   * Does code table belong to a hierarchy.
   */
  public boolean isHierarchy = false; 
  
  /**
   * Code table item list.
   */
  public final norvora.util.type.ValueList<CTItem> codeList;
  
  /**
   * Code table hierarchy list.
   */
  public final norvora.util.type.ValueList<CodeTableNameAndDisplayName> hierarchyList;

  /**
   * This is the serialization version; changing it rejects instances serialized under the old
   * value.
   */
  private static final long serialVersionUID = -837326700L;

  /**
   * Both lists are final, so both must be assigned here; callers then change their contents, never
   * the fields.
   */
  public CodeTableWithHierarchyDtls(){
    // The element class is passed explicitly since the generic type is erased at runtime.
    codeList = new norvora.util.type.ValueList<CTItem>(CTItem.class);
    // This list is created even when isHierarchy is false, so it is never null.
    hierarchyList = new norvora.util.type.ValueList<CodeTableNameAndDisplayName>(CodeTableNameAndDisplayName.class);
  }

}
