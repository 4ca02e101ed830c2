/*
 * Carries many SecurityFidSidDtls pairs of sid and fid names as one struct in its final dtls list.
 */
package norvora.util.internal.security.struct;

import norvora.util.type.ValueList;

/**
 * Read list.
 */
public final class SecurityFidSidDtlsList extends
  norvora.util.type.struct.Struct<SecurityFidSidDtlsList> {

  /**
   * Fixed serialization version.
   */
  private static final long serialVersionUID = 1185961114L;

  /** The read list output parameter. */
  public final ValueList<SecurityFidSidDtls> dtls = new ValueList<SecurityFidSidDtls>(
    SecurityFidSidDtls.class);
}
