package norvora.util.internal.tab.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.tab.struct.StateIn;
import norvora.util.internal.tab.struct.StatesOut;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * StateController business interface.
 *
 */
@BizInterface(BizInterfaceType.FACADE)
public interface StateController {

  /**
   * Gets state data
   *
   * @param stateIn the state request
   * @return the state data
   */
  public StatesOut getState(StateIn stateIn) throws AppException,
      InformationalException;
}
