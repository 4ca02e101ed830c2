package norvora.util.internal.codetable.struct;

/**
 * Code table hierarchy struct.
 * 
 */
public final class CodeTableHierachyAltKey
extends norvora.util.type.struct.Struct<CodeTableHierachyAltKey> {

  /**
   * Code table name.
   */
  public String codetable = ""; 

  /**
   * This is a fixed serialization version; changing it breaks loading of earlier serialized
   * instances.
   */
  private static final long serialVersionUID = -1726826593L;

}
