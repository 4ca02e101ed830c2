package norvora.util.internal.codetable.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * The CodeTableHeaderDtls struct is used to store the details attributes for
 * the CodeTableHeader entity.
 */
public final class CodeTableHeaderDtls extends Struct<CodeTableHeaderDtls> {

  public String tableName = "";

  public DateTime timeEntered = DateTime.kZeroDateTime;

  public String defaultCode = "";

  /**
   * Spelled parentCodetable here but parentCodeTable in CTHDisplayNameDetails and
   * ChildCTHeaderAndDisplayKey.
   */
  public String parentCodetable = "";

  public int versionNo = 0;

  private static final long serialVersionUID = -1363016228L;
}
