package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * A key to the additional data of a code table in a locale.
 */
public final class CodeTableDataKey extends Struct<CodeTableDataKey> {

  public String tableName = "";

  public String localeIdentifier = "";

  /**
   * Keep this fixed, because changing it breaks deserialization of earlier serialized instances.
   */
  private static final long serialVersionUID = -552084634L;
}
