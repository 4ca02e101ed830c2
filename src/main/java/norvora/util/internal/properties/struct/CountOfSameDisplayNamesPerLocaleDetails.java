/*
 * Carries one integer count, zero by default, as a Struct subclass with no other fields.
 */
package norvora.util.internal.properties.struct;

public final class CountOfSameDisplayNamesPerLocaleDetails 
extends norvora.util.type.struct.Struct<CountOfSameDisplayNamesPerLocaleDetails> {
  
  public int value = 0;
  
  private static final long serialVersionUID = 340908721L;
}
