/*
 * Pairs a file name with a schema string, both empty until a caller assigns them.
 */
package norvora.util.internal.properties.struct;

public final class ImportPropertiesKey 
extends norvora.util.type.struct.Struct<ImportPropertiesKey> {
  
  public String filename = "";
  
  public String schema = "";
  
  private static final long serialVersionUID = -552084634L;
}
