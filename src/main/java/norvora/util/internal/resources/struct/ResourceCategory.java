/*
 * Carries a single resource category string, empty by default.
 */
package norvora.util.internal.resources.struct;

import norvora.util.type.struct.Struct;

public final class ResourceCategory extends Struct<ResourceCategory> {
  
  public String category = "";
  
  private static final long serialVersionUID = -1726826593L;
}
