package norvora.util.internal.misc.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.misc.impl.ClusterSafeReloadCache;

/**
 * This is the object factory class that is used to dynamically load
 * the implementor of this interface at run time.
 * <p>
 * The user of this class should call the newInstance method and invoke
 * the subsequent methods directly on the interface
 * norvora.util.internal.misc.intf.ClusterSafeReloadCache.
 *
 *
 */
public final class ClusterSafeReloadCacheFactory extends ClusterSafeReloadCache {

 /**
  * Private constructor.
  */
 private ClusterSafeReloadCacheFactory() {
 }

 /**
  * Returns an implementation of the <b>ClusterSafeReloadCache</b> interface,
  * as registered with the process factory, or this factory if none is
  * registered.
  *
  * @return the process instance
  */
 public static norvora.util.internal.misc.intf.ClusterSafeReloadCache
   newInstance() {
     // This factory extends the impl ClusterSafeReloadCache. So when nothing else is registered,
     // callers get that class's behaviour: publish in an application server, otherwise reload
     // locally.
     norvora.util.internal.misc.intf.ClusterSafeReloadCache
       process =
        (norvora.util.internal.misc.intf.ClusterSafeReloadCache)
           ProcessFactory.getInstance
           (norvora.util.internal.misc.intf.ClusterSafeReloadCache.class);
    if (process == null) {
      // The constructor is private, so this call is the only place a factory instance is created.
      process = (norvora.util.internal.misc.intf.ClusterSafeReloadCache)
       ProcessFactory.useInstance(new ClusterSafeReloadCacheFactory());
    }
    return process;
  }
}
