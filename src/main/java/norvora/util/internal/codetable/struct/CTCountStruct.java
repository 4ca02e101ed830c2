package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * A count structure with a single long integer value for containing the count
 * value.
 */
public final class CTCountStruct extends Struct<CTCountStruct> {

  /**
   * Defaults to zero, so an unfilled struct reads as a count of zero.
   */
  public long count = 0L;

  private static final long serialVersionUID = 999795048L;
}
