/*
 * Carries only a numeric property ID, zero by default.
 */
package norvora.util.internal.properties.struct;

public final class PropertiesKey 
extends norvora.util.type.struct.Struct<PropertiesKey> {
  
  public long propertyID = 0l;
  
  private static final long serialVersionUID = 999795048L;
}
