/*
 * Wraps a list of CTItem entries, each a code with description, enabled flag, locale and sort
 * order.
 */
package norvora.util.internal.codetable.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A list of code table items.
 */
public final class CTItemList extends Struct<CTItemList> {

  public final ValueList<CTItem> dtls = new ValueList<CTItem>(
    CTItem.class);

  private static final long serialVersionUID = -1835007531L;
}
