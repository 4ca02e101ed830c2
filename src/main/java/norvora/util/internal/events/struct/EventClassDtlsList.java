/*
 * Wraps a ValueList of EventClassDtls, the form in which EventClass.readAllEventClasses() returns
 * its results.
 */
package norvora.util.internal.events.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class EventClassDtlsList extends Struct<EventClassDtlsList> {

  public final ValueList<EventClassDtls> dtls = new ValueList<EventClassDtls>(EventClassDtls.class);
  private static final long serialVersionUID = 1668131129L;
}
