package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * The CodeTableHeaderAndDisplayDtlsKey struct is used to store a key that can
 * be used to retrieve a code table header and a code table name for a locale.
 */
public final class CodeTableHeaderAndDisplayDtlsKey extends Struct<CodeTableHeaderAndDisplayDtlsKey> {

  /**
   * One key serves two reads: the header by tableName and its name in localeIdentifier.
   */
  public String tableName = "";

  public String localeIdentifier = "";

  private static final long serialVersionUID = -552084634L;
}
