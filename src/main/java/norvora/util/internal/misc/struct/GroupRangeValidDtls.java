/*
 * One row of the GroupRangeValid entity, with the same three integer fields as GroupRangeDtls,
 * each defaulting to zero.
 */
package norvora.util.internal.misc.struct;

import norvora.util.type.struct.Struct;

/**
 * Definition of the entity
 */
public final class GroupRangeValidDtls extends Struct<GroupRangeValidDtls> {

  public int groupNumber = 0;
  public int rangeNumber = 0;
  public int insertOrder = 0;

  private static final long serialVersionUID = -851720650L;

}
