package norvora.util.internal.misc.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.misc.base.JMSLiteMessage;

/**
 * This is the object factory class that is used to dynamically load
 * the implementor of this interface at run time.
 * <p>
 * The user of this class should call the newInstance method and invoke
 * the subsequent methods directly on the interface
 * norvora.util.internal.misc.intf.JMSLiteMessage.
 *
 *
 */
public final class JMSLiteMessageFactory extends JMSLiteMessage{
 /**
  * Private constructor. 
  */
 private JMSLiteMessageFactory() {
 }
 
 /**
  * Returns an implementation of the <b>JMSLiteMessage</b> interface, as
  * registered with the process factory, or this factory if none is
  * registered.
  * 
  * @return the process instance
  */
 public static norvora.util.internal.misc.intf.JMSLiteMessage
   newInstance() {
     // Each call asks ProcessFactory first, so a registered JMSLiteMessage implementation is
     // returned in place of this factory.
     norvora.util.internal.misc.intf.JMSLiteMessage
       process =
        (norvora.util.internal.misc.intf.JMSLiteMessage)
           ProcessFactory.getInstance
             (norvora.util.internal.misc.intf.JMSLiteMessage.class);
    // On a null lookup, this factory is registered through useInstance, and the value useInstance
    // returns is passed back. The factory inherits the base JMSLiteMessage behaviour.
    if (process == null) {
      process = (norvora.util.internal.misc.intf.JMSLiteMessage)
       ProcessFactory.useInstance(new JMSLiteMessageFactory());
    }
    return process;
  }
}
