/*
 * Carries a single resource name string, empty by default.
 */
package norvora.util.internal.resources.struct;

import norvora.util.type.struct.Struct;

public final class ResourceName extends Struct<ResourceName> {
  
  public String name = "";
  
  private static final long serialVersionUID = -1726826593L;
}
