package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * The CTItemIndex1Struct struct is used to store the table name and
 * description of a code table item.
 */
public final class CTItemIndex1Struct extends Struct<CTItemIndex1Struct> {

  public String tableName = "";

  /**
   * Table name plus description can match several items, because descriptions are not unique.
   */
  public String description = "";

  private static final long serialVersionUID = -552084634L;
}
