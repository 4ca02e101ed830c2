package norvora.util.jms;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.jms.jmslite.JMSLiteEngine;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Configuration;

import java.util.Enumeration;
import java.util.Properties;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Session;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * A named queue or topic that parameterized messages are sent to. In an application server the
 * destination and its connection factory are looked up in JNDI and the message goes out through
 * JMS; outside one the destination is the database-backed queue of the JMSLite engine, and the
 * message is written in the caller's transaction.
 */
public class NorvoraDestination {

  /** The JNDI name of the queue or topic. */
  private final String destinationName;

  /** The JNDI name of the connection factory. */
  private final String connectionFactoryName;

  /** Whether the connection is open. */
  private boolean open;

  /** The JMS connection, in an application server only. */
  private Connection connection;

  /** The JMS destination, in an application server only. */
  private Destination destination;

  /**
   * @param destinationName the JNDI name of the queue or topic.
   * @param connectionFactoryName the JNDI name of its connection factory.
   */
  public NorvoraDestination(final String destinationName,
    final String connectionFactoryName) {
    this.destinationName = destinationName;
    this.connectionFactoryName = connectionFactoryName;
  }

  /**
   * Opens the connection to the destination.
   *
   * @throws AppRuntimeException RUN_ID_ERR_JMS_INIT_FAILED if the destination cannot be reached.
   */
  public void openConnection() {

    if (Configuration.runningInAppServer()) {
      try {
        final InitialContext context = new InitialContext();

        try {
          destination = (Destination) context.lookup(destinationName);
          connection =
            ((ConnectionFactory) context.lookup(connectionFactoryName)).createConnection();
        } finally {
          context.close();
        }
      } catch (final NamingException | JMSException e) {
        throw jmsFailure(e);
      }
    }
    open = true;
  }

  /**
   * Closes the connection to the destination. A closed destination sends nothing until it is
   * opened again.
   */
  public void closeConnection() {

    open = false;
    if (connection != null) {
      try {
        connection.close();
      } catch (final JMSException e) {
        throw jmsFailure(e);
      } finally {
        connection = null;
      }
    }
  }

  /**
   * Sends a message of the given type whose items are the given parameters.
   *
   * @param messageType the type of the message; null sends a message with no type.
   * @param parameters the items of the message.
   *
   * @throws AppRuntimeException RUN_ID_ERR_JMS_INIT_FAILED if the connection is not open or the
   * message cannot be sent.
   */
  public void sendParameterizedMessage(final MessageType messageType,
    final Properties parameters) {

    if (!open) {
      throw jmsFailure(null);
    }
    final String type = messageType == null ? "" : messageType.toString();

    if (!Configuration.runningInAppServer()) {
      JMSLiteEngine.sendMessage(destinationName, type, parameters);
      return;
    }
    try {
      final Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);

      try {
        final MapMessage message = session.createMapMessage();

        message.setJMSType(type);
        for (final Enumeration<?> names = parameters.propertyNames(); names.hasMoreElements();) {
          final String name = (String) names.nextElement();

          message.setString(name, parameters.getProperty(name));
        }
        session.createProducer(destination).send(message);
      } finally {
        session.close();
      }
    } catch (final JMSException e) {
      throw jmsFailure(e);
    }
  }

  /**
   * @param cause the failure, or null when the connection is not open.
   * @return the RUN_ID_ERR_JMS_INIT_FAILED error for this destination.
   */
  private AppRuntimeException jmsFailure(final Exception cause) {

    final AppException e = new AppException(INFRASTRUCTURE.RUN_ID_ERR_JMS_INIT_FAILED, cause);

    e.arg(destinationName);
    return new AppRuntimeException(e);
  }
}
