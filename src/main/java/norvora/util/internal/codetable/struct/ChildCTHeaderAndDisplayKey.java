package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * A key to the child code table headers of a parent code table in a locale.
 */
public final class ChildCTHeaderAndDisplayKey extends Struct<ChildCTHeaderAndDisplayKey> {

  /**
   * Names the parent table, as stored in a child header's parentCodetable field.
   */
  public String parentCodeTable = "";

  public String localeIdentifier = "";

  private static final long serialVersionUID = -552084634L;
}
