package norvora.util.internal.events.impl;

import norvora.util.events.impl.EventFilter;
import norvora.util.events.impl.EventHandler;
import norvora.util.events.struct.Event;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.message.EVENTS;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.xml.Unmarshaller;
import org.xml.sax.InputSource;

/**
 * One process-wide engine that maps event class names to sets of handler registrations. It is
 * filled once, on first use, from the built-in workflow and process enactment handlers and the
 * optional handler_config.xml.
 */
@SuppressWarnings("rawtypes")
public final class EventMatchEngine {

  private static EventMatchEngine stInstance;

  private static final String kEventsCastorMappingFile = "/events-castor-mapping.xml";

  private static final String kEventsHandlerRegistrationFile = "/handler_config.xml";

  // Handler types.
  private static final String kWorkflowEventClass = "WORKFLOW";

  private static final String kProcessEnactmentEventClass = "PROCESS_ENACTMENT";

  // Filter and handler classes.
  private static final String kWorkflowEventFilterClass = "norvora.util.internal.workflow.impl.WorkflowEventFilter";

  private static final String kWorkflowEventHandlerClass = "norvora.util.internal.workflow.impl.WorkflowEventHandler";

  private static final String kProcessEnactmentEventFilterClass = "norvora.util.internal.workflow.impl.ProcessEnactmentEventFilter";

  private static final String kProcessEnactmentEventHandlerClass = "norvora.util.internal.workflow.impl.ProcessEnactmentEventHandler";

  /* Keeps the current event handler registrations. Maps
     event classes to sets of handler registrations. */
  private final Map<String, Set<EventHandlerRegistration>> kEventHandlerRegistration = new HashMap();

  /**
   * System handlers go in first, so file entries for WORKFLOW or PROCESS_ENACTMENT are added to
   * those sets rather than replacing them.
   */
  private EventMatchEngine() {

    // private constructor to prevent instantiation.
    registerSystemHandlers();

    registerHandlersFromConfigFile();

  }

  /**
   * Synchronized so that concurrent first callers build only one engine. If construction throws,
   * stInstance stays null and the next call tries again.
   */
  public static synchronized EventMatchEngine getInstance() {

    if (stInstance == null) {

      stInstance = new EventMatchEngine();
    }

    return stInstance;
  }

  /**
   * Notifies all registered filters and handlers.
   *
   * @param event The event to be notified.
   *
   * @throws AppException generic exception
   * @throws InformationalException informational exception
   */
  public void notifyHandlers(Event event)
    throws AppException, InformationalException {

    // Get the handler for the event class
    for (EventHandlerRegistration handlerRegistration : getHandlerRegistrations(event.eventKey.eventClass)) {

      // Get the filter and call the apply method
      EventFilter eventClassFilter = handlerRegistration.getFilterInstance();

      // A null filter delivers every event. A rejecting filter skips only this registration.
      boolean skipEvent = (eventClassFilter != null)
        && !(eventClassFilter.accept(event));

      if (skipEvent) {

        continue;
      }

      // A new handler object is made for every delivered event, so instance fields do not carry
      // over between events.
      EventHandler eventClassHandler = handlerRegistration.getHandlerInstance();
      // An exception here stops delivery to the remaining registrations. Set iteration order is
      // not fixed, so which handlers already ran varies.
      eventClassHandler.eventRaised(event);

    }

  }

  /**
   * Find the matching event handler registration(s) for the specified event
   * class including the
   * WORKFLOW and PROCESS_ENACTMENT handlers.
   *
   * @param eventClass The class of the event
   *
   * @return A set of event handler registrations.
   */
  private Set<EventHandlerRegistration> getHandlerRegistrations(
    String eventClass) {

    // Builds a new set so the stored sets are never changed. WORKFLOW and PROCESS_ENACTMENT
    // handlers receive every event, whatever its class.
    Set<EventHandlerRegistration> handlerRegistrations = new HashSet<EventHandlerRegistration>();

    // Both system entries are put in by the constructor before anything else, so these lookups do
    // not return null.
    Set<EventHandlerRegistration> workflowRegistrations = kEventHandlerRegistration.get(kWorkflowEventClass);
    handlerRegistrations.addAll(workflowRegistrations);

    Set<EventHandlerRegistration> enactmentRegistrations = kEventHandlerRegistration.get(kProcessEnactmentEventClass);
    handlerRegistrations.addAll(enactmentRegistrations);

    // An event class with no registrations yields null; only the system handlers then apply.
    Set<EventHandlerRegistration> otherRegistrations = kEventHandlerRegistration.get(eventClass);

    if (otherRegistrations != null) {

      handlerRegistrations.addAll(otherRegistrations);

    }

    return handlerRegistrations;

  }

  /**
   * Registers the system handlers. These represent events which are registered
   * internally by the framework.
   *
   */
  private void registerSystemHandlers() {

    // Setup handler registration for the workflow event class.
    EventHandlerRegistration workflowHandlerRegistration = new EventHandlerRegistration();

    Set<EventHandlerRegistration> workflowHandlerRegistrations = new HashSet<EventHandlerRegistration>();

    // Class names resolve here, so a missing system handler or filter class makes engine
    // construction fail.
    workflowHandlerRegistration.setHandler(kWorkflowEventHandlerClass);
    workflowHandlerRegistration.setFilter(kWorkflowEventFilterClass);

    workflowHandlerRegistrations.add(workflowHandlerRegistration);

    kEventHandlerRegistration.put(kWorkflowEventClass,
      workflowHandlerRegistrations);

    EventHandlerRegistration enactmentHandlerRegistration = new EventHandlerRegistration();

    Set<EventHandlerRegistration> enactmentHandlerRegistrations = new HashSet<EventHandlerRegistration>();

    enactmentHandlerRegistration.setHandler(kProcessEnactmentEventHandlerClass);
    enactmentHandlerRegistration.setFilter(kProcessEnactmentEventFilterClass);

    enactmentHandlerRegistrations.add(enactmentHandlerRegistration);

    kEventHandlerRegistration.put(kProcessEnactmentEventClass,
      enactmentHandlerRegistrations);

  }

  /**
   * Registers event handlers for the event classes using the handler
   * registration file.
   *
   */
  private void registerHandlersFromConfigFile() {

    // Read and parse the handler registration file.
    EventHandlerConfiguration handlerConfiguration = unmarshEventHandlerConfiguration();

    // A null result means there is no handler_config.xml on the classpath, and only system
    // handlers are registered.
    if (handlerConfiguration == null) {

      return;

    }

    for (EventHandlerRegistration handlerRegistration : handlerConfiguration.getHandlerRegistrations()) {

      // A registration marked removed is skipped for every event class it lists.
      if (handlerRegistration.getRemoved()) {

        continue;
      }

      // The same registration object is shared by all of its event classes.
      for (String eventClass : handlerRegistration.getEventClasses()) {

        registerHandler(eventClass, handlerRegistration);

      }

    }

  }

  /**
   * Uses the Castor mapping file to unmarshal the
   * <code>EventHandlerConfiguration</code> object within the event handler
   * registration file.
   *
   * @return EventHandlerConfiguration an event handler configuration object
   */
  private EventHandlerConfiguration unmarshEventHandlerConfiguration() {

    EventHandlerConfiguration eventHandlerConfiguration = null;

    Mapping inputMap = new Mapping();

    // Any failure while loading the mapping or unmarshalling the file is rethrown as an
    // AppRuntimeException with ERR_CANNOT_UNMARSHAL_XML.
    try {

      // Load the Castor mapping for the event handler configuration. Castor reads the mapping
      // only when the unmarshaller is built, so both streams stay open until then.
      try (InputStream inputMapping = getClass().getResourceAsStream(
        kEventsCastorMappingFile);
        InputStream configXML = getClass().getResourceAsStream(
          kEventsHandlerRegistrationFile)) {

        InputSource inputMappingXML = new InputSource(inputMapping);

        inputMap.loadMapping(inputMappingXML);

        // handler_config.xml is optional; without it there is nothing to load
        if (configXML == null) {

          return null;

        }

        // Read as UTF-8, whatever the platform default encoding is.
        Reader reader = new InputStreamReader(configXML, "UTF-8");

        Unmarshaller unmarshaller = new Unmarshaller(inputMap);

        eventHandlerConfiguration = (EventHandlerConfiguration) unmarshaller.unmarshal(reader);

        return eventHandlerConfiguration;
      }

    } catch (Exception e) {

      e.printStackTrace(System.out);

      AppException ae = new AppException(EVENTS.ERR_CANNOT_UNMARSHAL_XML, e);

      throw new AppRuntimeException(ae);

    }

  }

  /**
   * Registers an event handler for an event class. The event handler and filter
   * class names are converted to Class types. The handlers are stored in a hash
   * keyed on the event class.
   *
   * @param eventClass The class of the event.
   * @param handlerClassName The name of the handler class.
   * @param filterClassName The name of the filter class.
   */
  public void registerHandler(String eventClass, String handlerClassName,
    String filterClassName) {

    // Get a new handler registration object
    EventHandlerRegistration handlerRegistration = new EventHandlerRegistration();

    // Check that a handler class is specified before doing yet more
    // configuration
    if (handlerClassName == null) {

      // A handler class is required; the filter is optional.
      AppException ex = new AppException(
          EVENTS.ERR_EVT_EVENT_CLASS_HAS_NO_HANDLER_SPECIFIED);

      ex.arg(eventClass);

      throw new AppRuntimeException(ex);

    }

    // Setup the handler class
    handlerRegistration.setHandler(handlerClassName);

    // Without a filter name, the handler receives every event of its class.
    if (filterClassName != null) {

      // Setup the filter class
      handlerRegistration.setFilter(filterClassName);

    }

    // Adds to any registrations already held for the class rather than replacing them.
    registerHandler(eventClass, handlerRegistration);

  }

  /**
   * Registers an event handler and filter for the event class. The handlers are
   * stored in a hash keyed on the event class.
   *
   * @param eventClass the class of the event
   * @param handlerRegistration the handler registration object
   */
  private void registerHandler(String eventClass,
    EventHandlerRegistration handlerRegistration) {

    // The handler registrations for the event class
    Set<EventHandlerRegistration> handlerRegistrations = null;

    // Search for the class in the event class - handler table
    handlerRegistrations = kEventHandlerRegistration.get(eventClass);

    // If there are no handler registrations for this class then set one up
    if (handlerRegistrations == null) {

      // Set up the handler registrations for the event class
      handlerRegistrations = new HashSet<EventHandlerRegistration>();

      kEventHandlerRegistration.put(eventClass, handlerRegistrations);

    }

    // If a registration with the same handler class is already present, the set keeps the existing
    // one. A later filter given for that handler is then ignored.
    handlerRegistrations.add(handlerRegistration);

  }

}
