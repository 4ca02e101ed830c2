package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * A key to find a code table name.
 */
public final class CodeTableDisplayNameKeyStruct2 extends Struct<CodeTableDisplayNameKeyStruct2> {

  /**
   * Looks up by display text rather than by table name, within one locale.
   */
  public String text = "";

  public String localeIdentifier = "";

  private static final long serialVersionUID = -552084634L;
}
