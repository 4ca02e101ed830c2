/*
 * Supplies the shared RangeAwareConfiguration implementation: newInstance first asks
 * ProcessFactory for an instance registered under the interface class. Only when none comes back
 * does it build this subclass of the impl through the private constructor. It passes that object
 * to ProcessFactory.useInstance and returns whatever that call yields.
 */
package norvora.util.internal.rangeaware.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.rangeaware.impl.RangeAwareConfiguration;

public final class RangeAwareConfigurationFactory extends 
RangeAwareConfiguration{
  
  //__________________________________________________________________________
  /**
   * Default constructor for the factory. Does nothing.
   */
  private RangeAwareConfigurationFactory() {
    // nothing
  }
  
  //__________________________________________________________________________
  /**
   * Method to get an instance of the facade.
   * 
   * @return Instance of the <code>RangeAwareConfiguration</code> class.
   */
  public static norvora.util.internal.rangeaware.intf.RangeAwareConfiguration newInstance(){
    
    norvora.util.internal.rangeaware.intf.RangeAwareConfiguration 
      result = (norvora.util.internal.rangeaware.intf.RangeAwareConfiguration) ProcessFactory.
      getInstance(norvora.util.internal.rangeaware.intf.RangeAwareConfiguration.class);
    
    // A null result means nothing is registered yet, so a new factory object is created here.
    if (result == null){
      result = (norvora.util.internal.rangeaware.intf.RangeAwareConfiguration) ProcessFactory.useInstance(
        new RangeAwareConfigurationFactory()); 
    }
    
    return result;
  }
}
