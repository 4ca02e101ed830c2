/*
 * Identifies a KeySetRange row by keySetCode, the same field KeySetRangeDtls starts with.
 */
package norvora.util.internal.misc.struct;

import norvora.util.type.struct.Struct;

/**
 * The key set range key.
 */
public final class KeySetRangeKey extends Struct<KeySetRangeKey> {

  public String keySetCode = "";

  private static final long serialVersionUID = -1726826593L;

}
