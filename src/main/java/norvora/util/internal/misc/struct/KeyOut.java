package norvora.util.internal.misc.struct;

import norvora.util.type.struct.Struct;

/**
 * The key that has been assigned.
 */
public final class KeyOut extends Struct<KeyOut> {

  /**
   * Carries the same two fields as KeyServerDtls.
   */
  public long nextUniqueIdBlock = 0;
  public boolean humanReadable = false;

  private static final long serialVersionUID = 1220759148L;

}
