package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * Contains the parameters used to retrieve a code table header display names.
 */
public final class CTHeaderDisplayNameLocaleKey extends Struct<CTHeaderDisplayNameLocaleKey> {

  /**
   * There are three separate locale fields, and any left unset stays an empty string.
   */
  public String userLocale = "";

  public String defaultLocale = "";

  public String tablename = "";

  public String displayName = "";

  public String fallbackLocale = "";

  private static final long serialVersionUID = -781234454L;
}
