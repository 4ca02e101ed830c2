package norvora.util.internal.misc.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.misc.base.KeySetRange;

/**
 * This is the object factory class that is used to dynamically load
 * the implementor of this interface at run time.
 * <p>
 * The user of this class should call the newInstance method and invoke
 * the subsequent methods directly on the interface
 * norvora.util.internal.misc.intf.KeySetRange.
 * <p>
 * 
 */
public final class KeySetRangeFactory extends KeySetRange {
 /**
  * Private constructor. 
  */
 private KeySetRangeFactory() {
 }
 
 /**
  * Returns an implementation of the <b>KeySetRange</b> interface, as
  * registered with the process factory, or this factory if none is
  * registered.
  * 
  * @return the process instance
  */
 public static norvora.util.internal.misc.intf.KeySetRange
   newInstance() {
     // Returns the registered KeySetRange implementation when there is one. The cast throws
     // ClassCastException if the registered object is of another type.
     norvora.util.internal.misc.intf.KeySetRange
       process =
        (norvora.util.internal.misc.intf.KeySetRange)
           ProcessFactory.getInstance
             (norvora.util.internal.misc.intf.KeySetRange.class);
    // Only then is a KeySetRangeFactory created and registered, through useInstance.
    if (process == null) {
      process = (norvora.util.internal.misc.intf.KeySetRange)
       ProcessFactory.useInstance(new KeySetRangeFactory());
    }
    return process;
  }
}
