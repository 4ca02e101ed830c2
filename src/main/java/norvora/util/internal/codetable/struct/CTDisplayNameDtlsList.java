/*
 * Wraps a list of CTDisplayNameDtls, one code table name text per locale.
 */
package norvora.util.internal.codetable.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A collection of code table names.
 */
public final class CTDisplayNameDtlsList extends Struct<CTDisplayNameDtlsList> {

  /**
   * Final, so entries are added in place.
   */
  public final ValueList<CTDisplayNameDtls> dtls = new ValueList<CTDisplayNameDtls>(
    CTDisplayNameDtls.class);

  private static final long serialVersionUID = -396900257L;
}
