package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * The CodeTableHeaderKey struct is used to store the primary key values for
 * the CodeTableHeader entity.
 */
public final class CodeTableHeaderKey extends Struct<CodeTableHeaderKey> {

  /**
   * The table name alone is the primary key of a header.
   */
  public String tableName = "";

  private static final long serialVersionUID = -1726826593L;
}
