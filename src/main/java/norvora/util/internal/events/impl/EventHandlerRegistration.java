/*
 * Describes one event handler by its handler class, an optional filter class, the event class
 * names it serves and a removed flag. Class names are resolved when set, and handler and filter
 * objects are built on demand. Any failure is rethrown as an AppRuntimeException carrying an
 * EVENTS message and the class name. Equality and hash code depend only on the handler class, so
 * setHandler must succeed before an instance is put into a hash set.
 */
package norvora.util.internal.events.impl;

import norvora.util.events.impl.EventFilter;
import norvora.util.events.impl.EventHandler;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.message.EVENTS;

import java.util.List;

/**
 * This class represents a particular handler of events. It contains the
 * information to uniquely locate and identify the <code>EventHandler</code>.
 * It records the names of the particular classes which are of interest so that
 * this class can be dynamically loaded and instantiated at run-time.
 */
public class EventHandlerRegistration {

  /* The class of the handler. */
  private Class<?> handlerClass;

  /* The class of the filter */
  private Class<?> filterClass;

  /* Whether or not this handler is removed */
  private boolean removed;

  /* The list of the event classes that this handler handles */
  private List<String> eventClasses;

  /**
   * Resolves the name at once with Class.forName, which also initializes the class, so a wrong
   * name fails here rather than when an event is raised.
   */
  public void setHandler(String handlerClassName) {

    try {
      handlerClass = Class.forName(handlerClassName);
    } catch (ClassNotFoundException cnfe) {

      AppException ex = new AppException(
          EVENTS.ERR_EVT_EVENT_HANDLER_CLASS_NOT_FOUND, cnfe);
      ex.arg(handlerClassName);

      throw new AppRuntimeException(ex);
    }

  }

  public String getHandler() {

    // Needs a prior successful setHandler; unlike getFilter there is no null check.
    return handlerClass.getName();

  }

  /**
   * Returns null when no handler class is set; otherwise builds a new object through the
   * no-argument constructor on each call.
   */
  public EventHandler getHandlerInstance() {

    EventHandler handler = null;

    if (handlerClass != null) {

      try {

        // A class that does not implement EventHandler fails this cast and gets its own message
        // below.
        handler = (EventHandler) handlerClass.newInstance();

      } catch (InstantiationException ie) {

        AppException ex = new AppException(
            EVENTS.ERR_EVT_EVENT_HANDLER_COULD_NOT_BE_INSTANTIATED, ie);
        ex.arg(handlerClass.getName());
        throw new AppRuntimeException(ex);

      } catch (IllegalAccessException iae) {

        AppException ex = new AppException(
            EVENTS.ERR_EVT_EVENT_HANDLER_COULD_NOT_BE_INSTANTIATED, iae);

        ex.arg(handlerClass.getName());

        throw new AppRuntimeException(ex);

      } catch (ClassCastException cce) {

        AppException ex = new AppException(
            EVENTS.ERR_EVT_CLASS_IS_NOT_AN_EVENT_HANDLER, cce);

        ex.arg(handlerClass.getName());

        throw new AppRuntimeException(ex);
      }
    }

    return handler;

  }

  public void setFilter(String filterClassName) {

    try {

      filterClass = Class.forName(filterClassName);

    } catch (ClassNotFoundException cnfe) {

      AppException ex = new AppException(
          EVENTS.ERR_EVT_EVENT_FILTER_CLASS_NOT_FOUND, cnfe);
      ex.arg(filterClassName);

      throw new AppRuntimeException(ex);
    }

  }

  /**
   * Null when no filter was set, as when registerHandler receives a null filter name.
   */
  public String getFilter() {

    String filterName = null;

    if (filterClass != null) {

      filterName = filterClass.getName();
    }

    return filterName;

  }

  /**
   * A null result means no filtering; EventMatchEngine then passes every event to the handler.
   */
  public EventFilter getFilterInstance() {

    EventFilter filter = null;

    if (filterClass != null) {

      try {

        filter = (EventFilter) filterClass.newInstance();

      } catch (InstantiationException ie) {

        AppException ex = new AppException(
            EVENTS.ERR_EVT_EVENT_FILTER_COULD_NOT_BE_INSTANTIATED, ie);

        ex.arg(filterClass.getName());

        throw new AppRuntimeException(ex);

      } catch (IllegalAccessException iae) {

        AppException ex = new AppException(
            EVENTS.ERR_EVT_EVENT_FILTER_COULD_NOT_BE_INSTANTIATED, iae);

        ex.arg(filterClass.getName());

        throw new AppRuntimeException(ex);

      } catch (ClassCastException cce) {

        AppException ex = new AppException(
            EVENTS.ERR_EVT_CLASS_IS_NOT_AN_EVENT_FILTER, cce);

        ex.arg(filterClass.getName());

        throw new AppRuntimeException(ex);

      }

    }

    return filter;
  }

  /**
   * Registrations flagged as removed are skipped when the configuration file is loaded.
   */
  public boolean getRemoved() {

    return removed;
  }

  public void setRemoved(boolean removed) {

    this.removed = removed;
  }

  /**
   * Each name becomes a key under which the engine files this registration.
   */
  public void setEventClasses(List<String> eventClasses) {

    this.eventClasses = eventClasses;
  }

  public List<String> getEventClasses() {

    return eventClasses;
  }

  @Override
  public boolean equals(Object object) {

    EventHandlerRegistration that = null;

    if (object instanceof EventHandlerRegistration) {

      that = (EventHandlerRegistration) object;

      // Equal when the other handler class is this one or a subclass. For example, with handler A
      // here and B extends A there, the result is true; the reverse comparison gives false.
      if (this.handlerClass.isAssignableFrom(that.handlerClass)) {

        return true;

      } else {

        return false;

      }

    } else {

      return false;

    }

  }

  @Override
  public int hashCode() {

    // Uses the same handler class as equals, so registrations with the same handler class collapse
    // into one entry in a hash set.
    return handlerClass.hashCode();
  }

}
