/*
 * Carries many FidSidFunctionIdentifierDtls records as one struct; dtls is final, so it is filled
 * rather than replaced.
 */
package norvora.util.internal.security.struct;

import norvora.util.type.ValueList;

/**
 * Read list.
 */
public final class FidSidFunctionIdentifierDtlsList extends
  norvora.util.type.struct.Struct<FidSidFunctionIdentifierDtlsList> {

  /**
   * Serialization version for this list struct.
   */
  private static final long serialVersionUID = -1421931177L;

  /** The read list output parameter. */
  public final ValueList<FidSidFunctionIdentifierDtls> dtls = new ValueList<FidSidFunctionIdentifierDtls>(
    FidSidFunctionIdentifierDtls.class);
}
