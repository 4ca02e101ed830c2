package norvora.util.internal.codetable.struct;

/**
 * Structure containing the name and display name of a codetable.
 * 
 */
public final class CodeTableNameAndDisplayName
extends norvora.util.type.struct.Struct<CodeTableNameAndDisplayName> {

  /**
   * Code table name.
   */
  public String tableName = ""; 
  
  /**
   * Display name.
   */
  public String displayName = ""; 

  /**
   * Keep this fixed, or instances serialized under the old value fail to load.
   */
  private static final long serialVersionUID = -552084634L;

}
