/*
 * Wraps a list of CodeTableHeaderDtls, each a table's name, entry time, default code, parent code
 * table and version number.
 */
package norvora.util.internal.codetable.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A list of code table headers.
 */
public final class CodeTableHeaderDtlsList extends Struct<CodeTableHeaderDtlsList> {

  public final ValueList<CodeTableHeaderDtls> dtls = new ValueList<CodeTableHeaderDtls>(
    CodeTableHeaderDtls.class);

  private static final long serialVersionUID = -2093944031L;
}
