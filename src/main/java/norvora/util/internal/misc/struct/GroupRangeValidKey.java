/*
 * Holds the groupNumber and rangeNumber pair of a GroupRangeValidDtls row, leaving out its
 * insertOrder.
 */
package norvora.util.internal.misc.struct;

import norvora.util.type.struct.Struct;

/**
 * Key of the entity
 */
public final class GroupRangeValidKey extends Struct<GroupRangeValidKey> {

  public int groupNumber = 0;
  public int rangeNumber = 0;

  private static final long serialVersionUID = -1217002891L;

}
