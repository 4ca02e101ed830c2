package norvora.util.internal.codetable.struct;

/**
 * Parent codetable struct.
 * 
 */
public final class ParentCodeTable
extends norvora.util.type.struct.Struct<ParentCodeTable> {

  /**
   * Parent code table.
   */
  public String parentCodetable = ""; 

  /**
   * This is a fixed serialization version; changing it breaks older serialized data.
   */
  private static final long serialVersionUID = -1726826593L;

}
