package norvora.util.administration.struct;

/**
 * An item of a code table in one locale, as the code table administration
 * adds and changes it.
 */
public final class CodeTableItemDetails
extends norvora.util.type.struct.Struct<CodeTableItemDetails> {

  /** The code table. */
  public String tableName = "";

  /** The code. */
  public String code = "";

  /** The description in the locale. */
  public String description = "";

  /** The annotation. */
  public String annotation = "";

  /** The locale of the description. */
  public String locale = "";

  /** Whether the code is enabled. */
  public boolean isEnabled = false;

  /** The sort order. */
  public int sortOrder = 0;

  /** The version of the item that was read; a change must match it. */
  public int versionNo = 0;

  private static final long serialVersionUID = 1L;
}
