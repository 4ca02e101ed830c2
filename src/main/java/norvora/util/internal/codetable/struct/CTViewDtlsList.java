/*
 * Wraps a typed ValueList of CTViewDtls in a Struct. It is the list form that
 * CodeTableView.readAllViews returns.
 */
package norvora.util.internal.codetable.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class CTViewDtlsList extends Struct<CTViewDtlsList> {

  /**
   * Holds the list of view dtls.
   */
  public final ValueList<CTViewDtls> dtls = new ValueList<CTViewDtls>(
    CTViewDtls.class);

  /** Checksum. */
  private static final long serialVersionUID = 1415327137L;

}
