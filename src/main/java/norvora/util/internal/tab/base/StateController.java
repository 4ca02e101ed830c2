package norvora.util.internal.tab.base;

/**
 * State controller bean class.
 */
public abstract class StateController implements norvora.util.internal.tab.intf.StateController {
  
}
