package norvora.util.internal.codetable.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A collection of code table items related to a specified code table.
 */
public final class CodeTableChildCodeList extends Struct<CodeTableChildCodeList> {

  /**
   * Table name is held once here, since CTItem carries no table name.
   */
  public String tableName = "";

  public final ValueList<CTItem> dtls = new ValueList<CTItem>(
    CTItem.class);

  private static final long serialVersionUID = 704246426L;
}
