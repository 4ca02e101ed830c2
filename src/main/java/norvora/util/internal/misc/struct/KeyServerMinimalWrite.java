/*
 * Passed to KeyServer.nsmodifyMinimal, carrying only lastUpdated and nextUniqueIdBlock rather than
 * the whole KeyServerDtls row.
 */
package norvora.util.internal.misc.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * The minimal key server details written.
 */
public final class KeyServerMinimalWrite extends Struct<KeyServerMinimalWrite> {

  public DateTime lastUpdated = DateTime.kZeroDateTime;
  public long nextUniqueIdBlock = 0;

  private static final long serialVersionUID = 1793518396L;

}
