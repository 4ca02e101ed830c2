/*
 * Carries only a code table name, starting as an empty string rather than null.
 */
package norvora.util.internal.codetable.struct;

/**
 * Codetable name struct.
 * 
 */
public final class CodeTableName
extends norvora.util.type.struct.Struct<CodeTableName> {

  /**
   * Codetable name.
   */
  public String tableName = ""; 

  private static final long serialVersionUID = -1726826593L;

}
