package norvora.util.internal.codetable.struct;

import norvora.util.type.DateTime;

/**
 * Code table name, timestamp and default code struct.
 * 
 */
public final class CodeTableNameStampDefaultCode
extends norvora.util.type.struct.Struct<CodeTableNameStampDefaultCode> {

  /**
   * Table name.
   */
  public String tableName = ""; 
  
  /**
   * Time stamp.
   */
  public DateTime timestamp = DateTime.kZeroDateTime; 
  
  /**
   * Default code.
   */
  public String defaultCode = ""; 
  
  /**
   * Display name id.
   */
  public String displayNameId = ""; 

  /**
   * If fields are added and this is kept, fields absent from older serialized data load as null,
   * not "" or kZeroDateTime.
   */
  private static final long serialVersionUID = -453401707L;

}
