package norvora.util.internal.events.struct;

import norvora.util.type.struct.Struct;

/**
 * EventTypeSearchDetails entity structure.
 */
public final class EventTypeSearchDetails extends Struct<EventTypeSearchDetails> {

  /**  
   * The name of the event type.
   */
  public String eventType = "";

  /**
   * Serialization id; keep it stable while the single field is unchanged.
   */
  private static final long serialVersionUID = -1726826593L;
}
