package norvora.util.jms.jmslite.dataaccess;

import norvora.util.type.struct.Struct;

/**
 * Selects the stored JMSLite messages of the outbox (true) or of the queue (false).
 */
public final class DBToJmsIndicatorWrapper extends Struct<DBToJmsIndicatorWrapper> {

  public boolean dbToJmsIndicator = false;

  private static final long serialVersionUID = 1L;
}
