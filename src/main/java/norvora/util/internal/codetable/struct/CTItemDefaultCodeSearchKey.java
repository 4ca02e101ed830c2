package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * Contains the input search parameters for retrieving code table items using
 * a fallback locale.
 */
public final class CTItemDefaultCodeSearchKey extends Struct<CTItemDefaultCodeSearchKey> {

  public String tableName = "";

  public String fallbackLocale = "";

  /**
   * Only code picks the item; the other fields name the table and the candidate locales.
   */
  public String code = "";

  public String userLocale = "";

  public String defaultLocale = "";

  private static final long serialVersionUID = -781234454L;
}
