package norvora.util.internal.misc.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.misc.base.AuditTrail;

/**
 * This is the object factory class that is used to dynamically load
 * the implementor of this interface at run time.
 * <p>
 * The user of this class should call the newInstance method and invoke
 * the subsequent methods directly on the interface
 * norvora.util.internal.misc.intf.AuditTrail.
 *
 *
 */
public final class AuditTrailFactory extends AuditTrail{
 /**
  * Private constructor.
  */
 private AuditTrailFactory() {
 }

 /**
  * Returns an implementation of the <b>AuditTrail</b> interface, as
  * registered with the process factory, or this factory if none is
  * registered.
  *
  * @return the process instance
  */
 public static norvora.util.internal.misc.intf.AuditTrail
   newInstance() {
     // A registered implementation of the AuditTrail interface takes precedence. This factory
     // extends the base AuditTrail class, so it serves as the default.
     norvora.util.internal.misc.intf.AuditTrail
       process =
        (norvora.util.internal.misc.intf.AuditTrail)
           ProcessFactory.getInstance
             (norvora.util.internal.misc.intf.AuditTrail.class);
    if (process == null) {
      // Callers get whatever useInstance returns, which is not necessarily the new object.
      process = (norvora.util.internal.misc.intf.AuditTrail)
       ProcessFactory.useInstance(new AuditTrailFactory());
    }
    return process;
  }
}
