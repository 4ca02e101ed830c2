/*
 * Holds one property row: ID, category, name, value, type, default value, dynamic flag and version
 * number, each zero, empty or false initially.
 */
package norvora.util.internal.properties.struct;

public final class PropertiesDtls 
extends norvora.util.type.struct.Struct<PropertiesDtls> {
  
  public long propertyID = 0l;
  
  public String category = "";
  
  public String name = "";
  
  public String value = "";
  
  public String type = "";
  
  public String defaultValue = "";
  
  public boolean dynamic = false;
  
  public int versionNo = 0;
  
  private static final long serialVersionUID = 2064831604L;
}
