/*
 * Links a resource's numeric ID to its name and locale identifier, all starting at zero or empty.
 */
package norvora.util.internal.resources.struct;

import norvora.util.type.struct.Struct;

public final class ResourceNameIDLocale extends Struct<ResourceNameIDLocale> {
  
  public long resourceID = 0l;
  
  public String name = "";
  
  public String localeIdentifier = "";
  
  private static final long serialVersionUID = -194344766L;
}
