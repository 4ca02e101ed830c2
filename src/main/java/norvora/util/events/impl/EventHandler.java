package norvora.util.events.impl;

import norvora.util.events.struct.Event;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Receives the events of the event classes it is registered for. Implementations need a public
 * no-argument constructor; a new instance receives each event.
 */
public interface EventHandler {

  /**
   * Handles a raised event.
   *
   * @param event the event.
   */
  void eventRaised(Event event) throws AppException, InformationalException;
}
