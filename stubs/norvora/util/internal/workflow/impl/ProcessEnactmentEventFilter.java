// Stand-in for the process enactment event filter of the workflow engine, which this project does not
// rebuild. The event match engine registers it by name for every event; it accepts none.
package norvora.util.internal.workflow.impl;

import norvora.util.events.impl.EventFilter;
import norvora.util.events.struct.Event;

/**
 * Stand-in for the workflow engine's process enactment event filter: it accepts no event while no
 * workflow engine exists.
 */
public class ProcessEnactmentEventFilter implements EventFilter {

  /**
   * @param event the event.
   * @return false: there is no workflow engine to pass the event to.
   */
  @Override
  public boolean accept(final Event event) {
    return false;
  }
}
