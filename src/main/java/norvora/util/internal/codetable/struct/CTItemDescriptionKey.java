package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * A code table item with a particular description.
 */
public final class CTItemDescriptionKey extends Struct<CTItemDescriptionKey> {

  public String tableName = "";

  /**
   * Descriptions are not unique, so one search may return several items.
   */
  public String description = "";

  private static final long serialVersionUID = -552084634L;
}
