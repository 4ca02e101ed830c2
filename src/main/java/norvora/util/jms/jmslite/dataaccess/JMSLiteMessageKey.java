package norvora.util.jms.jmslite.dataaccess;

import norvora.util.type.struct.Struct;

/**
 * The key of a stored JMSLite message: the outbox indicator and the message ID.
 */
public final class JMSLiteMessageKey extends Struct<JMSLiteMessageKey> {

  public boolean dbToJmsIndicator = false;
  public long liteMessageID = 0;

  private static final long serialVersionUID = 1L;
}
