package norvora.util.internal.misc.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.misc.base.OpAuditTrail;

/**
 * This is the object factory class that is used to dynamically load
 * the implementor of this interface at run time.
 * <p>
 * The user of this class should call the newInstance method and invoke
 * the subsequent methods directly on the interface
 * norvora.util.internal.misc.intf.OpAuditTrail.
 *
 *
 */
public final class OpAuditTrailFactory extends OpAuditTrail{
 /**
  * Private constructor.
  */
 private OpAuditTrailFactory() {
 }

 /**
  * Returns an implementation of the <b>OpAuditTrail</b> interface, as
  * registered with the process factory, or this factory if none is
  * registered.
  *
  * @return the process instance
  */
 public static norvora.util.internal.misc.intf.OpAuditTrail
   newInstance() {
     // Returns the registered OpAuditTrail implementation when there is one.
     norvora.util.internal.misc.intf.OpAuditTrail
       process =
        (norvora.util.internal.misc.intf.OpAuditTrail)
           ProcessFactory.getInstance
             (norvora.util.internal.misc.intf.OpAuditTrail.class);
    // Otherwise a new OpAuditTrailFactory is registered, and callers get what useInstance gives
    // back. Its inherited insert writes through the static DataAccess of the base OpAuditTrail.
    if (process == null) {
      process = (norvora.util.internal.misc.intf.OpAuditTrail)
       ProcessFactory.useInstance(new OpAuditTrailFactory());
    }
    return process;
  }
}
