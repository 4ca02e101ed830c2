package norvora.util.internal.codetable.struct;

import norvora.util.type.DateTime;

/**
 * Join of code table header and code table item structure.
 * 
 */
public final class joinCTHeaderCTItemDtls
extends norvora.util.type.struct.Struct<joinCTHeaderCTItemDtls> {

  /**
   * Code Table Name.
   */
  public String tableName = ""; 
  
  /**
   * Code table timestamp.
   */
  public DateTime timestamp = DateTime.kZeroDateTime; 
  
  /**
   * Code table default code.
   */
  public String defaultCode = ""; 
  
  /**
   * Code table item code.
   */
  public String code = ""; 
  
  /**
   * Code table item description.
   */
  public String description = ""; 

  /**
   * Keep this fixed across compatible field changes; otherwise earlier serialized instances fail
   * to load with InvalidClassException.
   */
  private static final long serialVersionUID = -1229196168L;

}
