package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * A language and a language-country locale identifier.
 */
public final class CTDisplayNameLocalesKey extends Struct<CTDisplayNameLocalesKey> {

  public String language = "";

  public String languageCountry = "";

  /**
   * Must stay fixed, since a different value fails deserialization of earlier serialized copies.
   */
  private static final long serialVersionUID = -552084634L;
}
