/*
 * Tests EventMatchEngine. notifyHandlers reaches the configured handlers of an event's class when
 * their filters accept the event. registerHandler and notifyHandlers report a missing or wrong
 * handler or filter class as an AppRuntimeException carrying a specific EVENTS entry. The Castor
 * mapping also refuses a configuration that names an unknown handler class. Each handler here
 * records what it receives in the static kReceived list.
 */
package norvora.util.internal.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.events.impl.EventFilter;
import norvora.util.events.impl.EventHandler;
import norvora.util.events.struct.Event;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.CatEntry;
import norvora.util.internal.events.impl.EventMatchEngine;
import norvora.util.message.EVENTS;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.xml.Unmarshaller;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.xml.sax.InputSource;

/**
 * Event notification to the handlers of the test handler_config.xml and to registered ones.
 */
class EventMatchEngineTest {

  /** The handlers that received events, by simple class name and event class. */
  static final List<String> kReceived = new ArrayList<String>();

  @Test
  void eventReachesTheConfiguredHandlersItsFiltersAccept() throws Exception {
    // kReceived is static and shared, so it is cleared before recording.
    kReceived.clear();
    EventMatchEngine.getInstance().notifyHandlers(event("TEST_EVENTS"));
    EventMatchEngine.getInstance().notifyHandlers(event("MORE_EVENTS"));
    EventMatchEngine.getInstance().notifyHandlers(event("NO_HANDLERS"));
    // Only Received records anything here, in notification order, and NO_HANDLERS reaches no
    // handler at all.
    assertEquals(List.of("Received:TEST_EVENTS", "Received:MORE_EVENTS"), kReceived);
  }

  @Test
  void badHandlerOrFilterClassesGiveTheirErrors() throws Exception {
    final EventMatchEngine engine = EventMatchEngine.getInstance();

    // Registering with no handler class fails at once.
    assertError(EVENTS.ERR_EVT_EVENT_CLASS_HAS_NO_HANDLER_SPECIFIED,
      () -> engine.registerHandler("BAD_EVENTS", null, null));
    assertError(EVENTS.ERR_EVT_EVENT_HANDLER_CLASS_NOT_FOUND,
      () -> engine.registerHandler("BAD_EVENTS", "no.such.Handler", null));
    assertError(EVENTS.ERR_EVT_EVENT_FILTER_CLASS_NOT_FOUND,
      () -> engine.registerHandler("BAD_EVENTS", Received.class.getName(), "no.such.Filter"));

    // Object registers without error. The error comes only on notification, when it turns out not
    // to be an EventHandler.
    engine.registerHandler("BAD_EVENTS", "java.lang.Object", null);
    assertError(EVENTS.ERR_EVT_CLASS_IS_NOT_AN_EVENT_HANDLER,
      () -> engine.notifyHandlers(event("BAD_EVENTS")));
  }

  @Test
  void configurationNamingAMissingHandlerClassCannotBeRead() throws Exception {
    final Mapping mapping = new Mapping();

    // The mapping is loaded from the classpath resource, the same one EventMatchEngine's class can
    // reach.
    mapping.loadMapping(new InputSource(
      EventMatchEngine.class.getResourceAsStream("/events-castor-mapping.xml")));
    // The handler attribute names a class that does not exist, so unmarshalling must fail.
    final Exception e = assertThrows(Exception.class, () -> new Unmarshaller(mapping).unmarshal(
      new StringReader("<handler-configuration><handler-registration handler=\"no.such.Handler\">"
        + "<event-class>X</event-class></handler-registration></handler-configuration>")));
    // Castor keeps the setter's error in its message only.
    assertTrue(e.getMessage().contains("ERR_EVT_EVENT_HANDLER_CLASS_NOT_FOUND: no.such.Handler"));
  }

  private static Event event(final String eventClass) {
    final Event event = new Event();

    event.eventKey.eventClass = eventClass;
    return event;
  }

  /**
   * The AppRuntimeException wraps an AppException, and that is what is compared with the expected
   * entry.
   */
  private static void assertError(final CatEntry entry, final Executable call) {
    assertTrue(assertThrows(AppRuntimeException.class, call).getAppException().equals(entry));
  }

  /** Records the events it receives. */
  public static class Received implements EventHandler {
    @Override
    public void eventRaised(final Event event) {
      kReceived.add("Received:" + event.eventKey.eventClass);
    }
  }

  /** Registered with a filter that rejects every event. */
  public static class Filtered implements EventHandler {
    @Override
    public void eventRaised(final Event event) {
      kReceived.add("Filtered:" + event.eventKey.eventClass);
    }
  }

  /** Registered as removed. */
  public static class Removed implements EventHandler {
    @Override
    public void eventRaised(final Event event) {
      kReceived.add("Removed:" + event.eventKey.eventClass);
    }
  }

  /** Rejects every event. */
  public static class Rejecting implements EventFilter {
    @Override
    public boolean accept(final Event event) {
      // Returns false for every event, so no handler guarded by this filter is called.
      return false;
    }
  }
}
