package norvora.util.internal.codetable.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * The list field is final, so callers add entries to the existing list rather than replace it.
 */
public final class CTViewCodeDtlsList extends Struct<CTViewCodeDtlsList> {

  /**
   * Holds the list of view code dtls.
   */
  public final ValueList<CTViewCodeDtls> dtls = new ValueList<CTViewCodeDtls>(
    CTViewCodeDtls.class);

  /** Checksum. */
  private static final long serialVersionUID = -358695610L;

}
