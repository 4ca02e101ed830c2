package norvora.util.internal.codetable.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A list of code table item description and code keys.
 */
public final class CTItemDescAndCodeList extends Struct<CTItemDescAndCodeList> {

  /**
   * Elements are the same key struct that the interface's description-count methods take as input.
   */
  public final ValueList<CTItemDescriptionAndCodeKey> dtls = new ValueList<CTItemDescriptionAndCodeKey>(
    CTItemDescriptionAndCodeKey.class);

  private static final long serialVersionUID = 1203383662L;
}
