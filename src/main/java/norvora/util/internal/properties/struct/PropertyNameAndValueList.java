/*
 * Wraps a final ValueList of PropertyNameAndValue, so many name and value pairs can be passed as
 * one Struct.
 */
package norvora.util.internal.properties.struct;

public final class PropertyNameAndValueList 
extends norvora.util.type.struct.Struct<PropertyNameAndValueList> {
  
  public final norvora.util.type.ValueList<PropertyNameAndValue> dtls = new norvora.util.type.ValueList<PropertyNameAndValue>(PropertyNameAndValue.class);
  
  private static final long serialVersionUID = -593497138L;
}
