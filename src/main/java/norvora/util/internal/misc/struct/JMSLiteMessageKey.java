/*
 * Identifies a JMSLiteMessage row for read and remove by dbToJmsIndicator and liteMessageID taken
 * together.
 */
package norvora.util.internal.misc.struct;

import norvora.util.type.struct.Struct;

/**
 * The JMS Lite Message key.
 */
public final class JMSLiteMessageKey extends Struct<JMSLiteMessageKey> {

  public boolean dbToJmsIndicator = false;
  public long liteMessageID = 0;

  private static final long serialVersionUID = 1639594636L;

}
