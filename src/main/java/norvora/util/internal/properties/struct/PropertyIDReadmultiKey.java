/*
 * Carries only a numeric property ID, zero by default, shaped the same as PropertiesKey.
 */
package norvora.util.internal.properties.struct;

public final class PropertyIDReadmultiKey 
extends norvora.util.type.struct.Struct<PropertyIDReadmultiKey> {
  
  public long propertyID = 0l;
  
  private static final long serialVersionUID = 999795048L;
}
