package norvora.util.internal.misc.struct;

import norvora.util.type.struct.Struct;

/**
 * The type of key to generate.
 */
public final class KeyIn extends Struct<KeyIn> {

  /**
   * Names the key set, the same code that keys KeyServer rows.
   */
  public String keySetCode = "";

  private static final long serialVersionUID = -1726826593L;

}
