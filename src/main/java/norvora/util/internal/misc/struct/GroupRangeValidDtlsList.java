/*
 * Carries the GroupRangeValidDtls rows that GroupRangeValid.readAll returns; the final dtls field
 * keeps one list instance for the object's lifetime.
 */
package norvora.util.internal.misc.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * List of details.
 */
public final class GroupRangeValidDtlsList extends Struct<GroupRangeValidDtlsList> {

  public final ValueList<GroupRangeValidDtls> dtls
    = new ValueList<GroupRangeValidDtls>(GroupRangeValidDtls.class);

  private static final long serialVersionUID = -719808797L;

}
