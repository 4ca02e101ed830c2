/*
 * Wraps a final ValueList typed to PropDescriptionDtls, so many description rows travel together
 * in one Struct instance.
 */
package norvora.util.internal.properties.struct;

public final class PropDescriptionDtlsList 
extends norvora.util.type.struct.Struct<PropDescriptionDtlsList> {
  
  public final norvora.util.type.ValueList<PropDescriptionDtls> dtls = new norvora.util.type.ValueList<PropDescriptionDtls>(PropDescriptionDtls.class);
  
  private static final long serialVersionUID = -398435290L;
}
