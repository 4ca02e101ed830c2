/*
 * Holds the list of handler registrations that EventMatchEngine unmarshals from the handler
 * configuration file and then registers under each listed event class.
 */
package norvora.util.internal.events.impl;

import java.util.List;

public class EventHandlerConfiguration {

  private List<EventHandlerRegistration> handlerRegistrations;

  public void setHandlerRegistrations(
    List<EventHandlerRegistration> handlerRegistrations) {
    this.handlerRegistrations = handlerRegistrations;
  }

  public List<EventHandlerRegistration> getHandlerRegistrations() {
    return handlerRegistrations;
  }

}
