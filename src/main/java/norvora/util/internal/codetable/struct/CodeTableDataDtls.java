package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * Contains the additional data attributes for the key of a code table.
 */
public final class CodeTableDataDtls extends Struct<CodeTableDataDtls> {

  /**
   * tableName and localeIdentifier match CodeTableDataKey, while comments and versionNo are the
   * extra data.
   */
  public String tableName = "";

  public String localeIdentifier = "";

  public String comments = "";

  public int versionNo = 0;

  private static final long serialVersionUID = -1891831284L;
}
