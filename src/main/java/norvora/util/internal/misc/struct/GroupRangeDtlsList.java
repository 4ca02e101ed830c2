/*
 * Carries the GroupRangeDtls rows that GroupRange.readAll returns in a final ValueList, so the
 * list reference stays fixed.
 */
package norvora.util.internal.misc.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * List of details.
 */
public final class GroupRangeDtlsList extends Struct<GroupRangeDtlsList> {

  public final ValueList<GroupRangeDtls> dtls
    = new ValueList<GroupRangeDtls>(GroupRangeDtls.class);

  private static final long serialVersionUID = -1990660068L;

}
