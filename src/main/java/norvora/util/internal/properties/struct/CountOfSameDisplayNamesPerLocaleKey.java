/*
 * Pairs a display name with a locale string, both empty by default, in one Struct subclass.
 */
package norvora.util.internal.properties.struct;

public final class CountOfSameDisplayNamesPerLocaleKey 
extends norvora.util.type.struct.Struct<CountOfSameDisplayNamesPerLocaleKey> {
  
  public String displayName = "";
  
  public String locale = "";
  
  private static final long serialVersionUID = -552084634L;
}
