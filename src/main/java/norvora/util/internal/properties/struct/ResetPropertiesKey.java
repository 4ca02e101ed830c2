/*
 * Carries one lastWritten DateTime, initialised to the kZeroDateTime constant of DateTime rather
 * than left null.
 */
package norvora.util.internal.properties.struct;

public final class ResetPropertiesKey 
extends norvora.util.type.struct.Struct<ResetPropertiesKey> {
  
  public norvora.util.type.DateTime lastWritten = norvora.util.type.DateTime.kZeroDateTime;
  
  private static final long serialVersionUID = -1672866949L;
}
