/*
 * Pairs a resource name with a locale string, both empty by default.
 */
package norvora.util.internal.resources.struct;

import norvora.util.type.struct.Struct;

public final class ResourceKey extends Struct<ResourceKey> {
  
  public String name = "";
  
  public String locale = "";
  
  private static final long serialVersionUID = -552084634L;
}
