package norvora.util.internal.rangeaware.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.rangeaware.struct.InsertRangeAwareConfigKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * Process interface for range-aware configuration.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface RangeAwareConfiguration {
  
  /**
   * Insert a configuration file in the appropriate range aware tables.
   * @param key contains the configuration file name
   * @throws AppException
   * @throws InformationalException
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "")
  public void insertRangeAwareConfiguration(
      InsertRangeAwareConfigKey key) throws AppException,
      InformationalException;

}
