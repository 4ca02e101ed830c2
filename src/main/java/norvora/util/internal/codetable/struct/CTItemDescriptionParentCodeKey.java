package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * Contains the search parameters with respect to code table, description and
 * parent code.
 */
public final class CTItemDescriptionParentCodeKey extends Struct<CTItemDescriptionParentCodeKey> {

  public String tableName = "";

  public String description = "";

  /**
   * Descriptions need not be unique, so parentCode adds a second field to match on.
   */
  public String parentCode = "";

  private static final long serialVersionUID = -226424645L;
}
