package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * A code table item search result containing attributes of the code table
 * header and the code table item.
 */
public final class CTItemSearch extends Struct<CTItemSearch> {

  public String code = "";

  public String description = "";

  public boolean isEnabled = false;

  public int sortOrder = 0;

  /**
   * Annotation is included here, unlike CodeTableItemWithoutAnnotation results, and defaults to an
   * empty string.
   */
  public String annotation = "";

  public String tableName = "";

  public String parentCode = "";

  public String localeIdentifier = "";

  private static final long serialVersionUID = -1839031591L;
}
