/*
 * Wraps the single flag that JMSLiteMessage.readAllByType matches against each message's
 * dbToJmsIndicator.
 */
package norvora.util.internal.misc.struct;

import norvora.util.type.struct.Struct;

public final class DBToJmsIndicatorWrapper extends Struct<DBToJmsIndicatorWrapper> {

  public boolean dbToJmsIndicator = false;

  private static final long serialVersionUID = -1970960280L;

}
