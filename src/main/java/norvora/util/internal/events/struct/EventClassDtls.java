package norvora.util.internal.events.struct;

import norvora.util.type.struct.Struct;

/**
 * Full row of an event class: its name and version number.
 */
public final class EventClassDtls extends Struct<EventClassDtls> {
  /**
   * The name of the event class.
   */
  public String eventClass = "";
  public int versionNo = 0;
  private static final long serialVersionUID = -1172083502L;
}
