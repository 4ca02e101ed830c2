package norvora.util.internal.misc.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.misc.base.GroupRangeValid;

/**
 * This is the object factory class that is used to dynamically load
 * the implementor of this interface at run time.
 * <p>
 * The user of this class should call the newInstance method and invoke
 * the subsequent methods directly on the interface
 * norvora.util.internal.misc.intf.GroupRangeValid.
 * <p>
 * 
 */
public final class GroupRangeValidFactory extends GroupRangeValid {
 /**
  * Private constructor. 
  */
 private GroupRangeValidFactory() {
 }
 
 /**
  * Returns an implementation of the <b>GroupRangeValid</b> interface, as
  * registered with the process factory, or this factory if none is
  * registered.
  * 
  * @return the process instance
  */
 public static norvora.util.internal.misc.intf.GroupRangeValid
   newInstance() {
     // A GroupRangeValid implementation registered earlier is returned as is. This factory, a
     // subclass of the base GroupRangeValid, is only the fallback.
     norvora.util.internal.misc.intf.GroupRangeValid
       process =
        (norvora.util.internal.misc.intf.GroupRangeValid)
           ProcessFactory.getInstance
             (norvora.util.internal.misc.intf.GroupRangeValid.class);
    // The fallback is registered through useInstance, and its return value is what callers get.
    if (process == null) {
      process = (norvora.util.internal.misc.intf.GroupRangeValid)
       ProcessFactory.useInstance(new GroupRangeValidFactory());
    }
    return process;
  }
}
