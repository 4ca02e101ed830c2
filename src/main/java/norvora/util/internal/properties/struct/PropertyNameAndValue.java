/*
 * Pairs a property name with its value as two strings, both empty by default.
 */
package norvora.util.internal.properties.struct;

public final class PropertyNameAndValue 
extends norvora.util.type.struct.Struct<PropertyNameAndValue> {
  
  public String name = "";
  
  public String value = "";
  
  private static final long serialVersionUID = -552084634L;
}
