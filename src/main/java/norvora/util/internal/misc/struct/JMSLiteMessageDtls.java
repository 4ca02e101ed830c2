/*
 * Holds one JMSLiteMessage row: the key pair dbToJmsIndicator and liteMessageID, which
 * JMSLiteMessageKey repeats, followed by JMS header values and then the properties and body as
 * plain strings.
 */
package norvora.util.internal.misc.struct;

import norvora.util.type.struct.Struct;

/**
 * The JMS Lite Message details.
 */
public final class JMSLiteMessageDtls extends Struct<JMSLiteMessageDtls> {

  /**
   * The value readAllByType filters on.
   */
  public boolean dbToJmsIndicator = false;
  public long liteMessageID = 0;
  public String liteMessageType = "";
  public String jmsDestination = "";
  public int jmsDeliveryMode = 0;
  public long jmsExpiration = 0;
  public int jmsPriority = 0;
  public String jmsMessageID = "";
  public long jmsTimestamp = 0;
  public String jmsCorrelationID = "";
  public String jmsReplyTo = "";
  public String jmsType = "";
  public boolean jmsRedelivered = false;
  public String properties = "";
  public String body = "";

  private static final long serialVersionUID = -956094303L;

}
