/*
 * Carries the table name, locale and cache version number passed in when one code table is
 * retrieved.
 */
package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * Input parameters for retrieving one code table.
 */
public final class CodeTableGetOneCodeTableIn extends Struct<CodeTableGetOneCodeTableIn> {

  public String tableName = "";

  public String locale = "";

  public long cacheVersionNumber = 0L;

  private static final long serialVersionUID = -1209429835L;
}
