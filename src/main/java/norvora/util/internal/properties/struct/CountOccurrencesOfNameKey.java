/*
 * Carries a single name string, empty by default, as a Struct subclass record.
 */
package norvora.util.internal.properties.struct;

public final class CountOccurrencesOfNameKey 
extends norvora.util.type.struct.Struct<CountOccurrencesOfNameKey> {
  
  public String name = "";
  
  private static final long serialVersionUID = -1726826593L;
}
