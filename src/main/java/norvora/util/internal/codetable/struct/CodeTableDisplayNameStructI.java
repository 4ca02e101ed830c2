package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * Used to store a locale identifier and a code table name.
 */
public final class CodeTableDisplayNameStructI extends Struct<CodeTableDisplayNameStructI> {

  /**
   * Same fields as CodeTableDataKey, but declared in the opposite order.
   */
  public String localeIdentifier = "";

  public String tableName = "";

  private static final long serialVersionUID = -552084634L;
}
