package norvora.util.jms.jmslite;

import javax.jms.Destination;

/**
 * The destination of a JMSLite message: the JNDI name of the queue or topic it is meant for.
 */
public class JMSLiteDestination implements Destination {

  /** The name of the destination. */
  private final String destinationName;

  /**
   * @param destinationName the name of the destination.
   */
  public JMSLiteDestination(final String destinationName) {
    this.destinationName = destinationName;
  }

  /**
   * @return the name of the destination.
   */
  public String getDestinationName() {
    return destinationName;
  }
}
