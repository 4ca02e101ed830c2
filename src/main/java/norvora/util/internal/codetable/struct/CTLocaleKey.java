package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * A user locale and a fallback locale.
 */
public final class CTLocaleKey extends Struct<CTLocaleKey> {

  public String userLocale = "";

  /**
   * Second locale to use when the user locale has no entry.
   */
  public String fallbackLocale = "";

  private static final long serialVersionUID = -552084634L;
}
