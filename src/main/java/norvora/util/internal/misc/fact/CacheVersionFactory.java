package norvora.util.internal.misc.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.misc.base.CacheVersion;

/**
 * This is the object factory class that is used to dynamically load
 * the implementor of this interface at run time.
 * <p>
 * The user of this class should call the newInstance method and invoke
 * the subsequent methods directly on the interface
 * norvora.util.internal.misc.intf.CacheVersion.
 * <p>
 * 
 */
public final class CacheVersionFactory extends CacheVersion{
 /**
  * Private constructor. 
  */
 private CacheVersionFactory() {
 }
 
 /**
  * Returns an implementation of the <b>CacheVersion</b> interface, as
  * registered with the process factory, or this factory if none is
  * registered.
  * 
  * @return the process instance
  */
 public static norvora.util.internal.misc.intf.CacheVersion
   newInstance() {
     // Looks up an implementation registered for the CacheVersion interface. The cast throws
     // ClassCastException if the registered object does not implement it.
     norvora.util.internal.misc.intf.CacheVersion
       process =
        (norvora.util.internal.misc.intf.CacheVersion)
           ProcessFactory.getInstance
             (norvora.util.internal.misc.intf.CacheVersion.class);
    // Null means nothing is registered. A new CacheVersionFactory is then registered, and callers
    // get the object returned by useInstance.
    if (process == null) {
      process = (norvora.util.internal.misc.intf.CacheVersion)
       ProcessFactory.useInstance(new CacheVersionFactory());
    }
    return process;
  }
}
