package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * The CTItemDescriptionAndCodeKey struct is used to store the search
 * parameters used to find Code table items.
 */
public final class CTItemDescriptionAndCodeKey extends Struct<CTItemDescriptionAndCodeKey> {

  public String tableName = "";

  /**
   * code lets countDescriptionsWithDifferentCodeOnTable exclude the item itself from the
   * description count.
   */
  public String code = "";

  public String description = "";

  public String localeIdentifier = "";

  private static final long serialVersionUID = 986343688L;
}
