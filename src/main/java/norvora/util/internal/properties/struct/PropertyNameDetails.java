/*
 * Carries one property name string, which the range-aware loader fills before calling
 * readPropertybyName.
 */
package norvora.util.internal.properties.struct;

public final class PropertyNameDetails 
extends norvora.util.type.struct.Struct<PropertyNameDetails> {
  
  public String name = "";
  
  private static final long serialVersionUID = -1726826593L;
}
