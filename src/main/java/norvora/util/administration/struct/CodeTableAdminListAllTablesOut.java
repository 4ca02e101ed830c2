package norvora.util.administration.struct;

/**
 * Every code table, as CodeTableAdmin.listAllTables returns them.
 */
public final class CodeTableAdminListAllTablesOut
extends norvora.util.type.struct.Struct<CodeTableAdminListAllTablesOut> {

  /** The rows. */
  public final norvora.util.type.ValueList<CodeTableHeaderDetails> dtls =
    new norvora.util.type.ValueList<CodeTableHeaderDetails>(
      CodeTableHeaderDetails.class);

  private static final long serialVersionUID = 1L;
}
