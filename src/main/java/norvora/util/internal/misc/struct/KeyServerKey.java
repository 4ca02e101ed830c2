/*
 * Identifies a KeyServer row by keySetCode, the first field of KeyServerDtls.
 */
package norvora.util.internal.misc.struct;

import norvora.util.type.struct.Struct;

/**
 * The key server key.
 */
public final class KeyServerKey extends Struct<KeyServerKey> {

  public String keySetCode = "";

  private static final long serialVersionUID = -1726826593L;

}
