/*
 * Holds only a numeric resource ID, zero by default, as AppResourceKey does.
 */
package norvora.util.internal.resources.struct;

import norvora.util.type.struct.Struct;

public final class ResourceIDKey extends Struct<ResourceIDKey> {
  
  public long resourceID = 0l;
  
  private static final long serialVersionUID = 999795048L;
}
