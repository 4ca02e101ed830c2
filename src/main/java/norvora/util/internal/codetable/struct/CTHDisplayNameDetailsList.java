package norvora.util.internal.codetable.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * This collection is used to store a collection of code table header display
 * names.
 */
public final class CTHDisplayNameDetailsList extends Struct<CTHDisplayNameDetailsList> {

  /**
   * Final and created with its element class, so the list exists even when empty.
   */
  public final ValueList<CTHDisplayNameDetails> dtls = new ValueList<CTHDisplayNameDetails>(
    CTHDisplayNameDetails.class);

  private static final long serialVersionUID = -224535379L;
}
