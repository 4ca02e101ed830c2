package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * A key to the name of a code table for a specific locale identifier.
 */
public final class CTDisplayNameKey extends Struct<CTDisplayNameKey> {

  public String tableName = "";

  public String localeIdentifier = "";

  /**
   * Changing this value breaks deserialization of instances serialized earlier.
   */
  private static final long serialVersionUID = -552084634L;
}
