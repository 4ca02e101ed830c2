/*
 * Holds just the numeric ID that picks out one application resource, zero by default.
 */
package norvora.util.internal.resources.struct;

import norvora.util.type.struct.Struct;

public final class AppResourceKey extends Struct<AppResourceKey> {
  
  public long resourceID = 0l;
  
  private static final long serialVersionUID = 999795048L;
}
