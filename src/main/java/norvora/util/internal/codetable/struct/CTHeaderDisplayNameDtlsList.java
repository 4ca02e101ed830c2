/*
 * Wraps a list of CTHeaderDisplayNameDtls, each holding a table name, a locale code and that
 * table's header text.
 */
package norvora.util.internal.codetable.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A list of code table header names.
 */
public final class CTHeaderDisplayNameDtlsList extends Struct<CTHeaderDisplayNameDtlsList> {

  /**
   * Final reference; populate it in place.
   */
  public final ValueList<CTHeaderDisplayNameDtls> dtls = new ValueList<CTHeaderDisplayNameDtls>(
    CTHeaderDisplayNameDtls.class);

  private static final long serialVersionUID = 1616711452L;
}
