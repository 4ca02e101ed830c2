package norvora.util.internal.codetable.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * The CodeTableHeaderParentCodetableDtls struct is used to store the details
 * attributes for the CodeTableHeader entity that contains the parent code
 * table value.
 */
public final class CodeTableHeaderParentCodetableDtls extends Struct<CodeTableHeaderParentCodetableDtls> {

  /**
   * Has no tableName, so the header key must be supplied alongside these parent table details.
   */
  public String parentCodetable = "";

  public DateTime timeEntered = DateTime.kZeroDateTime;

  public int versionNo = 0;

  private static final long serialVersionUID = 1829524903L;
}
