package norvora.util.internal.codetable.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A list of code table item search results.
 */
public final class CTItemSearchList extends Struct<CTItemSearchList> {

  /**
   * Result list of searchByCodeTableItemDescription; it is final, so it is filled in place.
   */
  public final ValueList<CTItemSearch> dtls = new ValueList<CTItemSearch>(
    CTItemSearch.class);

  private static final long serialVersionUID = -276363463L;
}
