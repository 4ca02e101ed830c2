package norvora.util.administration.struct;

/**
 * Names one item of a code table in one locale.
 */
public final class CodeTableItemUniqueKey
extends norvora.util.type.struct.Struct<CodeTableItemUniqueKey> {

  /** The code table. */
  public String tableName = "";

  /** The code. */
  public String code = "";

  /** The locale. */
  public String locale = "";

  private static final long serialVersionUID = 1L;
}
