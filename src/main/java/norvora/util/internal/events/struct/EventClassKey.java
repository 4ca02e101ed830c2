package norvora.util.internal.events.struct;

import norvora.util.type.struct.Struct;

/**
 * Key of an event class, made of its name only.
 */
public final class EventClassKey extends Struct<EventClassKey> {
  /**
   * The name of the event class.
   */
  public String eventClass = "";
  private static final long serialVersionUID = -1726826593L;
}
