/*
 * Identifies a description by numeric property ID plus locale identifier, which are zero and empty
 * by default.
 */
package norvora.util.internal.properties.struct;

public final class PropDescriptionKey 
extends norvora.util.type.struct.Struct<PropDescriptionKey> {
  
  public long propertyID = 0l;
  
  public String localeIdentifier = "";
  
  private static final long serialVersionUID = 137040931L;
}
