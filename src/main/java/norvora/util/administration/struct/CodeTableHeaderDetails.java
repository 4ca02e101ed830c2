package norvora.util.administration.struct;

/**
 * A code table, as the code table administration lists it.
 */
public final class CodeTableHeaderDetails
extends norvora.util.type.struct.Struct<CodeTableHeaderDetails> {

  /** The code table's name. */
  public String tableName = "";

  private static final long serialVersionUID = 1L;
}
