package norvora.util.internal.events.impl;

import norvora.util.exception.AppException;
import norvora.util.resources.XMLBinding;

import java.io.Reader;

/**
 * Unmarshals event registrations files.
 */
public final class UnmarshallEventsHandler {

  /**
   * Single instance.
   */
  private static UnmarshallEventsHandler stUnmarshallEventsHandler;

  /**
   * Private so the only instance comes from getInstance.
   */
  private UnmarshallEventsHandler() {

  }

  /**
   * Get the instance of the unmarshall events handler.
   * 
   * @return The singleton instance of the handler.
   */
  public synchronized static UnmarshallEventsHandler getInstance() {

    // Created lazily; getInstance is synchronized, so two threads cannot each create an instance.
    if (stUnmarshallEventsHandler == null) {
      stUnmarshallEventsHandler = new UnmarshallEventsHandler();
    }

    return stUnmarshallEventsHandler;
  }

  /**
   * Unmarshals event handler configuration
   * 
   * @param reader
   *          The reader for unmarshalling.
   * @return The event handler configuration.
   * @throws AppException
   *           if the configuration cannot be unmarshalled.
   */
  public EventHandlerConfiguration unmarshEventHandlerConfiguration(
    Reader reader) throws AppException {

    // Only EventHandlerConfiguration is passed for binding; if the result is of another type the
    // cast throws ClassCastException.
    EventHandlerConfiguration eventHandlerConfiguration = (EventHandlerConfiguration) XMLBinding
      .unmarshal(reader, new Class[] {
        EventHandlerConfiguration.class});

    return eventHandlerConfiguration;

  }

}
