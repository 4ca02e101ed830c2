package norvora.util.internal.codetable.struct;

import norvora.util.type.DateTime;

/**
 * Code table header name.
 * 
 */
public final class CodeTableHeaderTableNameDtls
extends norvora.util.type.struct.Struct<CodeTableHeaderTableNameDtls> {

  /**
   * Code table name.
   */
  public String tableName = ""; 
  
  /**
   * Code time stamp.
   */
  public DateTime timeEntered = DateTime.kZeroDateTime; 
  
  /**
   * Version number.
   */
  public int versionNo = 0; 

  /**
   * Java serialization compares this on read, so changing it stops earlier serialized instances
   * from loading.
   */
  private static final long serialVersionUID = 1829524903L;

}
