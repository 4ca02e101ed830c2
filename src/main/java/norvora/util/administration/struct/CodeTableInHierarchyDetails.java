package norvora.util.administration.struct;

/**
 * A code table of a hierarchy with its display name in one locale.
 */
public final class CodeTableInHierarchyDetails
extends norvora.util.type.struct.Struct<CodeTableInHierarchyDetails> {

  /** The code table. */
  public String tableName = "";

  /** The table's default code. */
  public String defaultCode = "";

  /** The display name in the locale; "" when there is none. */
  public String displayName = "";

  /** The parent table; "" for the top table. */
  public String parentCodeTableName = "";

  private static final long serialVersionUID = 1L;
}
