/*
 * Holds EventTypeSearchDetails rows, each carrying only an event type name, in a ValueList, the
 * form in which EventType.searchByEventClass returns its results.
 */
package norvora.util.internal.events.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * EventTypeSearchDetailsList value list.
 */
public final class EventTypeSearchDetailsList extends Struct<EventTypeSearchDetailsList> {

  /**
   * Value list.
   */
  public final ValueList<EventTypeSearchDetails> dtls = new ValueList<EventTypeSearchDetails>(EventTypeSearchDetails.class);
  
  private static final long serialVersionUID = -1512419013L;

}
