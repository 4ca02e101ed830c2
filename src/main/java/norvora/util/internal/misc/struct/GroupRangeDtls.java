/*
 * One row of the GroupRange entity, pairing a group number with a range number plus an insertOrder
 * value.
 */
package norvora.util.internal.misc.struct;

import norvora.util.type.struct.Struct;

/**
 * Definition of the entity
 */
public final class GroupRangeDtls extends Struct<GroupRangeDtls> {

  public int groupNumber = 0;
  public int rangeNumber = 0;
  public int insertOrder = 0;

  private static final long serialVersionUID = -851720650L;

}
