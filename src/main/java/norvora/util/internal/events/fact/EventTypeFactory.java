package norvora.util.internal.events.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.events.base.EventType;

/**
 * Singleton helper for <code>norvora.util.internal.events.intf.EventType</code>.
 */
public final class EventTypeFactory extends EventType {

  /**
   * Overrides default constructor with a private one.
   *
   */
  private EventTypeFactory() {
    // private constructor to prevent instantiation
  }

  /**
   * Returns the configured implementation for this interface.
   *
   * @return Implementation of this interface
   */
  public static norvora.util.internal.events.intf.EventType newInstance() {

    // Uses a configured implementation when ProcessFactory has one registered for the interface.
    // Only when none is found does it fall back to this class, passed through useInstance.
    norvora.util.internal.events.intf.EventType result =
      (norvora.util.internal.events.intf.EventType) ProcessFactory.getInstance(
          norvora.util.internal.events.intf.EventType.class);
    if (result == null) {
      result =
        (norvora.util.internal.events.intf.EventType) ProcessFactory.useInstance(
            new EventTypeFactory());
    }

    // Callers get the interface type, so a configured replacement and this default can be swapped
    // without changes.
    return result;
  }
}
