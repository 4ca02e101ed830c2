package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * A key to a particular code table item.
 */
public final class CTItemKey extends Struct<CTItemKey> {

  public String tableName = "";

  public String code = "";

  /**
   * Locale is part of the key, so one code may exist in several locales.
   */
  public String locale = "";

  private static final long serialVersionUID = -226424645L;
}
