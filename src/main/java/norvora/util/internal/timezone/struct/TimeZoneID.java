package norvora.util.internal.timezone.struct;

import norvora.util.type.struct.Struct;

/**
 * ID of timezone.
 *
 */
public final class TimeZoneID extends Struct<TimeZoneID>{

  // For serialization
  private static final long serialVersionUID = -1726826593L;

  // Fields

  /** String value representing a time zone. */
  public String id = "";

} // end of class
