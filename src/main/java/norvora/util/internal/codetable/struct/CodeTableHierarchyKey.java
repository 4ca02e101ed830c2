/*
 * Keys a code table hierarchy by name alone; the name starts empty, not null.
 */
package norvora.util.internal.codetable.struct;

/**
 * Code table hierarchy struct.
 * 
 */
public final class CodeTableHierarchyKey
extends norvora.util.type.struct.Struct<CodeTableHierarchyKey> {

  /**
   * Hierarchy name.
   */
  public String hierarchyName = ""; 

  private static final long serialVersionUID = -1726826593L;

}
