/*
 * Returned by KeyServer.nsreadMinimal, holding only humanReadable, nextUniqueIdBlock and strategy
 * out of the full KeyServerDtls row.
 */
package norvora.util.internal.misc.struct;

import norvora.util.type.struct.Struct;

/**
 * The minimal key server details read.
 */
public final class KeyServerMinimalRead extends Struct<KeyServerMinimalRead> {

  public boolean humanReadable = false;
  public long nextUniqueIdBlock = 0;
  public String strategy = "";

  private static final long serialVersionUID = 539741426L;

}
