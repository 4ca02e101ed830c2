package norvora.util.internal.misc.struct;

import norvora.util.type.struct.Struct;

/**
 * The descriptor for a range of numbers belonging to a group.
 */
public final class KeySetRangeDtls extends Struct<KeySetRangeDtls> {

  public String keySetCode = "";
  /**
   * The group and range numbers match the GroupRangeKey fields of the same names.
   */
  public int groupNumber = 0;
  public int rangeNumber = 0;
  public long notificationBlock = 0;

  private static final long serialVersionUID = 284798590L;

}
