package norvora.util.internal.events.struct;

import norvora.util.type.struct.Struct;

/**
 * Row of an event type; holds the same two fields as EventTypeKey.
 */
public final class EventTypeDtls extends Struct<EventTypeDtls> {
  /**
   * The name of the event type.
   */
  public String eventType = "";
  /**
   * The name of the event class.
   */
  public String eventClass = "";
  private static final long serialVersionUID = -552084634L;
}
