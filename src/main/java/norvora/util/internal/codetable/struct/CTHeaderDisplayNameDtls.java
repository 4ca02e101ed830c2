package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * A code table header name for a code table in a particular locale.
 */
public final class CTHeaderDisplayNameDtls extends Struct<CTHeaderDisplayNameDtls> {

  /**
   * Spelled tablename, not tableName as in most structs of this package.
   */
  public String tablename = "";

  public String localeCode = "";

  public String text = "";

  private static final long serialVersionUID = -226424645L;
}
