package norvora.util.jms.jmslite.dataaccess;

import norvora.util.type.struct.Struct;

/**
 * A stored JMSLite message. Rows with dbToJmsIndicator true wait in the database-to-JMS outbox;
 * rows with it false are the messages of the database-backed queue. properties and body hold the
 * message's header properties and its items as properties text (name=value lines).
 */
public final class JMSLiteMessageDtls extends Struct<JMSLiteMessageDtls> {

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

  private static final long serialVersionUID = 1L;
}
