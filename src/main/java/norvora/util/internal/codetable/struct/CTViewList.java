/*
 * Wraps a typed ValueList of CTView records in a Struct. The class token given to the list matches
 * its element type.
 */
package norvora.util.internal.codetable.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class CTViewList extends Struct<CTViewList> {

  /**
   * Holds the list of view dtls.
   */
  public final ValueList<CTView> dtls = new ValueList<CTView>(CTView.class);

  /** Checksum. */
  private static final long serialVersionUID = -1540716174L;

}
