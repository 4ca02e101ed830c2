/*
 * Result of retrieving one code table: timestamp, default code and its items.
 */
package norvora.util.internal.codetable.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * The output parameter structure for retrieving one code table.
 */
public final class CodeTableGetOneCodeTableResult extends Struct<CodeTableGetOneCodeTableResult> {

  public DateTime timestamp = DateTime.kZeroDateTime;

  public String defaultCode = "";

  /**
   * Initialized to a new CTItemList, so it is non-null unless reassigned.
   */
  public CTItemList theDetails = new CTItemList();

  private static final long serialVersionUID = -2121420176L;
}
