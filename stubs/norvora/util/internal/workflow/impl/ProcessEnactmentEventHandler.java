// Stand-in for the process enactment event handler of the workflow engine, which this project does not
// rebuild. The event match engine registers it by name for every event; it does nothing.
package norvora.util.internal.workflow.impl;

import norvora.util.events.impl.EventHandler;
import norvora.util.events.struct.Event;

/**
 * Stand-in for the workflow engine's process enactment event handler: it does nothing, since no workflow
 * engine exists. Its filter accepts no event, so it is never called.
 */
public class ProcessEnactmentEventHandler implements EventHandler {

  /**
   * Does nothing.
   *
   * @param event the event.
   */
  @Override
  public void eventRaised(final Event event) {

  }
}
