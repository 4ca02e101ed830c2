/*
 * Gathers search inputs: category, name, description and three locale strings (locale, fallback
 * and user), with boolean indicators for category, locale, name and description; strings start
 * empty, booleans false.
 */
package norvora.util.internal.properties.struct;

public final class PropertySearchKey 
extends norvora.util.type.struct.Struct<PropertySearchKey> {
  
  public String category = "";
  
  public String fallbackLocale = "";
  
  public String name = "";
  
  public String description = "";
  
  public boolean categoryUnknownInd = false;
  
  public boolean localeUnknownInd = false;
  
  public String locale = "";
  
  public boolean nameUnknownInd = false;
  
  public boolean descriptionUnknownInd = false;
  
  public String userLocale = "";
  
  private static final long serialVersionUID = -440123031L;
}
