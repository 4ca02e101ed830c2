package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * The name of a code table.
 */
public final class CodeTableDisplayNameKeyStruct1 extends Struct<CodeTableDisplayNameKeyStruct1> {

  /**
   * Holds only tableName, the same single field as CodeTableHeaderKey.
   */
  public String tableName = "";

  private static final long serialVersionUID = -1726826593L;
}
