package norvora.util.internal.events.impl;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * Bean for passing list of event class registrations.
 */
public class EventClassesRegistration {

  /**
   * Each event-class XML element maps to one entry; null until set, not an empty list.
   */
  private List<EventClassRegistration> eventClass;

  /**
   * Get the list of event class registrations.
   * 
   * @return the event class registrations.
   */
  @XmlElement(name = "event-class")
  public List<EventClassRegistration> getEventClass() {

    // Returns the stored list itself, so changes made by the caller show up here.
    return eventClass;
  }

  /**
   * Set the event class registrations list.
   * 
   * @param eventClass
   *          the event class registrations.
   */
  public void setEventClass(List<EventClassRegistration> eventClass) {

    this.eventClass = eventClass;
  }

}
