package norvora.util.internal.codetable.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * The datatype is used to build a list of code table header display names.
 */
public final class CTHDisplayNameDetails extends Struct<CTHDisplayNameDetails> {

  public String tablename = "";

  /**
   * Starts as the zero date-time constant, not null, so unread details still carry a usable value.
   */
  public DateTime timestamp = DateTime.kZeroDateTime;

  public int versionNo = 0;

  public String parentCodeTable = "";

  public String defaultCode = "";

  public String localeCode = "";

  public String text = "";

  private static final long serialVersionUID = 154194478L;
}
