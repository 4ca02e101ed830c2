package norvora.util.internal.codetable.struct;

import norvora.util.type.struct.Struct;

/**
 * Used to store individual code table items within a code table structure.
 */
public final class CTItem extends Struct<CTItem> {

  public String code = "";

  public String description = "";

  /**
   * Defaults to false, so an item built without setting this reads as disabled.
   */
  public boolean isEnabled = false;

  public String locale = "";

  public int sortOrder = 0;

  private static final long serialVersionUID = 1100358657L;
}
