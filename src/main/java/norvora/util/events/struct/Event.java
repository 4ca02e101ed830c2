package norvora.util.events.struct;

import norvora.util.type.struct.Struct;

/**
 * A raised event: its kind and the ID of the record it concerns.
 */
public final class Event extends Struct<Event> {

  public EventKey eventKey = new EventKey();
  public long primaryEventData = 0;

  private static final long serialVersionUID = 1L;
}
