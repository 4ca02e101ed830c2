package norvora.util.internal.rangeaware.base;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Abstract base that only declares insertRangeAwareConfiguration; the impl subclass, which the
 * factory in turn extends, does the parsing and database work.
 */
public abstract class RangeAwareConfiguration 
implements norvora.util.internal.rangeaware.intf.RangeAwareConfiguration{
  
  //__________________________________________________________________________
  /**
  * This method provide the methods which must be implemented for exercising
  * the methods in concrete class.
  *
  * @param key
  *       Key holding the name of the file containing range configuration
  *       information.
  *
  */
  @Override
  public abstract void insertRangeAwareConfiguration(
    final norvora.util.internal.rangeaware.struct.InsertRangeAwareConfigKey key
    )
  throws AppException, InformationalException;
  
  //__________________________________________________________________________
}
