/*
 * Holds locale and category strings plus a boolean indicator for each, all empty or false until
 * set.
 */
package norvora.util.internal.properties.struct;

public final class PropertyLocaleKey 
extends norvora.util.type.struct.Struct<PropertyLocaleKey> {
  
  public String locale = "";
  
  public String category = "";
  
  public boolean localeUnknownInd = false;
  
  public boolean categoryUnknownInd = false;
  
  private static final long serialVersionUID = -439614282L;
}
