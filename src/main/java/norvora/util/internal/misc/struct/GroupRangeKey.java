/*
 * Holds a groupNumber and rangeNumber pair matching the first two fields of GroupRangeDtls,
 * without insertOrder.
 */
package norvora.util.internal.misc.struct;

import norvora.util.type.struct.Struct;

/**
 * Key of the entity
 */
public final class GroupRangeKey extends Struct<GroupRangeKey> {

  public int groupNumber = 0;
  public int rangeNumber = 0;

  private static final long serialVersionUID = -1217002891L;

}
