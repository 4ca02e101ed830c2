package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * A code table item key which has a parent code and a description.
 */
public final class CTItemKeyWithParentCode extends Struct<CTItemKeyWithParentCode> {

  public String tableName = "";

  public String code = "";

  public String locale = "";

  /**
   * Holds parent code and description for countDescriptionSameParentCodeOnTable, which counts
   * matches on both.
   */
  public String parentCode = "";

  public String description = "";

  private static final long serialVersionUID = -781234454L;
}
