package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * The name of a code table for a specific locale.
 */
public final class CTDisplayNameDtls extends Struct<CTDisplayNameDtls> {

  /**
   * Fields start as empty strings rather than null until populated.
   */
  public String tableName = "";

  public String localeIdentifier = "";

  public String text = "";

  private static final long serialVersionUID = -226424645L;
}
