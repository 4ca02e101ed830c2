package norvora.util.events.struct;

import norvora.util.type.struct.Struct;

/**
 * Identifies the kind of an event: its event class, which selects the handlers, and its event type
 * within that class.
 */
public final class EventKey extends Struct<EventKey> {

  public String eventClass = "";
  public String eventType = "";

  private static final long serialVersionUID = 1L;
}
