package norvora.util.events.impl;

import norvora.util.events.struct.Event;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Decides whether the handler it is registered with receives an event. Implementations need a
 * public no-argument constructor; a new instance decides on each event.
 */
public interface EventFilter {

  /**
   * @param event the event.
   * @return whether the handler receives the event.
   */
  boolean accept(Event event) throws AppException, InformationalException;
}
