package norvora.util.internal.jmx.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * This class holds the method invoked by the JMX Timer.
 */
@BizInterface(value = BizInterfaceType.FACADE)
public interface JMXTimer {

  /**
   * This method is invoked by the JMX timer.
   */
  @FacadeMethod(audit = false, bizDate = "", tx = false)
  abstract public void handleTimerEvent() throws AppException,
      InformationalException;
}
