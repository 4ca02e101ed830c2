/*
 * Wraps a final ValueList of PropertiesDtls, so a set of property rows moves as one Struct.
 */
package norvora.util.internal.properties.struct;

public final class PropertiesDtlsList 
extends norvora.util.type.struct.Struct<PropertiesDtlsList> {
  
  public final norvora.util.type.ValueList<PropertiesDtls> dtls = new norvora.util.type.ValueList<PropertiesDtls>(PropertiesDtls.class);
  
  private static final long serialVersionUID = 2028844998L;
}
