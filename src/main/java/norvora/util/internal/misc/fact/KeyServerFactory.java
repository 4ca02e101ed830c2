package norvora.util.internal.misc.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.misc.base.KeyServer;

/**
 * This is the object factory class that is used to dynamically load
 * the implementor of this interface at run time.
 * <p>
 * The user of this class should call the newInstance method and invoke
 * the subsequent methods directly on the interface
 * norvora.util.internal.misc.intf.KeyServer.
 *
 *
 */
public final class KeyServerFactory extends KeyServer {
 /**
  * Private constructor. 
  */
 private KeyServerFactory() {
 }
 
 /**
  * Returns an implementation of the <b>KeyServer</b> interface, as
  * registered with the process factory, or this factory if none is
  * registered.
  * 
  * @return the process instance
  */
 public static norvora.util.internal.misc.intf.KeyServer
   newInstance() {
     // A KeyServer implementation already registered with ProcessFactory takes precedence over
     // this factory.
     norvora.util.internal.misc.intf.KeyServer
       process =
        (norvora.util.internal.misc.intf.KeyServer)
           ProcessFactory.getInstance
             (norvora.util.internal.misc.intf.KeyServer.class);
    // If none is registered, a new KeyServerFactory with the base KeyServer behaviour is
    // registered. Callers get what useInstance returns, not necessarily that new object.
    if (process == null) {
      process = (norvora.util.internal.misc.intf.KeyServer)
       ProcessFactory.useInstance(new KeyServerFactory());
    }
    return process;
  }
}
