package norvora.util.internal.codetable.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * The CodeTableHeaderDefaultCodeDtls struct is used to store the details
 * attributes for the CodeTableHeader entity that contains the default code
 * value.
 */
public final class CodeTableHeaderDefaultCodeDtls extends Struct<CodeTableHeaderDefaultCodeDtls> {

  /**
   * Carries only defaultCode with timeEntered and versionNo, not tableName, so the key must come
   * separately.
   */
  public String defaultCode = "";

  public DateTime timeEntered = DateTime.kZeroDateTime;

  public int versionNo = 0;

  private static final long serialVersionUID = 1829524903L;
}
