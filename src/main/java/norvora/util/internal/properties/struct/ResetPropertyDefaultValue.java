/*
 * Pairs a string value with an integer version number, empty and zero by default.
 */
package norvora.util.internal.properties.struct;

public final class ResetPropertyDefaultValue 
extends norvora.util.type.struct.Struct<ResetPropertyDefaultValue> {
  
  public String value = "";
  
  public int versionNo = 0;
  
  private static final long serialVersionUID = -1172083502L;
}
