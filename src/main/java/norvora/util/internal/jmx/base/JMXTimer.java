/*
 * Empty abstract layer between the JMXTimer interface and its implementation.
 */
package norvora.util.internal.jmx.base;

public abstract class JMXTimer implements
    norvora.util.internal.jmx.intf.JMXTimer {

}
