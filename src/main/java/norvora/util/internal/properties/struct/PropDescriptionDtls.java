/*
 * Holds one localized description row: the numeric property ID, locale identifier, display name,
 * description text and an integer version number.
 */
package norvora.util.internal.properties.struct;

public final class PropDescriptionDtls 
extends norvora.util.type.struct.Struct<PropDescriptionDtls> {
  
  public long propertyID = 0l;
  
  public String localeIdentifier = "";
  
  public String displayName = "";
  
  public String description = "";
  
  public int versionNo = 0;
  
  private static final long serialVersionUID = 218730967L;
}
