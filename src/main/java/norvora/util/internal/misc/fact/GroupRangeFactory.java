package norvora.util.internal.misc.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.misc.base.GroupRange;

/**
 * This is the object factory class that is used to dynamically load
 * the implementor of this interface at run time.
 * <p>
 * The user of this class should call the newInstance method and invoke
 * the subsequent methods directly on the interface
 * norvora.util.internal.misc.intf.GroupRange.
 * <p>
 * 
 */
public final class GroupRangeFactory extends GroupRange{
 /**
  * Private constructor. 
  */
 private GroupRangeFactory() {
 }
 
 /**
  * Returns an implementation of the <b>GroupRange</b> interface, as
  * registered with the process factory, or this factory if none is
  * registered.
  * 
  * @return the process instance
  */
 public static norvora.util.internal.misc.intf.GroupRange
   newInstance() {
     // An implementation of the GroupRange interface registered with ProcessFactory is preferred.
     // The cast throws ClassCastException if the registered object does not implement the
     // interface.
     norvora.util.internal.misc.intf.GroupRange
       process =
        (norvora.util.internal.misc.intf.GroupRange)
           ProcessFactory.getInstance
             (norvora.util.internal.misc.intf.GroupRange.class);
    // A factory instance is created and registered only when none is registered yet.
    if (process == null) {
      process = (norvora.util.internal.misc.intf.GroupRange)
       ProcessFactory.useInstance(new GroupRangeFactory());
    }
    return process;
  }
}
