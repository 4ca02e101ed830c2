package norvora.util.internal.events.struct;

import norvora.util.type.struct.Struct;

/**
 * Key identifying an event type within an event class.
 */
public final class EventTypeKey extends Struct<EventTypeKey> {
  /**
   * The name of the event type.
   */
  public String eventType = "";
  /**
   * The name of the event class.
   */
  public String eventClass = "";
  /**
   * Serialization id; change it only when the field layout changes.
   */
  private static final long serialVersionUID = -552084634L;
}
