package norvora.util.internal.codetable.struct;

/**
 * Code table hierarchy struct.
 * 
 */
public final class CodeTableHeirarchyCodeTableIndex
extends norvora.util.type.struct.Struct<CodeTableHeirarchyCodeTableIndex> {

  /**
   * Code table name.
   */
  public String codetable = ""; 

  /**
   * Serialization checks this per class name, so repeating the value across structs does not
   * clash.
   */
  private static final long serialVersionUID = -1726826593L;

}
