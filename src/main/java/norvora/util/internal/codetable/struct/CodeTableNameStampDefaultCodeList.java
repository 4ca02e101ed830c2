/*
 * Wraps a list of code table name, timestamp and default code records.
 */
package norvora.util.internal.codetable.struct;

/**
 * Code table details list struct.
 * 
 */
public final class CodeTableNameStampDefaultCodeList
extends norvora.util.type.struct.Struct<CodeTableNameStampDefaultCodeList> {

  /**
   * Code table details list struct.
   */
  public final norvora.util.type.ValueList<CodeTableNameStampDefaultCode> dtls;

  private static final long serialVersionUID = 1458671895L;

  /**
   * Each instance gets its own list; dtls is final, so callers add to it rather than reassign it.
   */
  public CodeTableNameStampDefaultCodeList(){
    dtls = new norvora.util.type.ValueList<CodeTableNameStampDefaultCode>(CodeTableNameStampDefaultCode.class);
  }

}
