/*
 * Carries many SecurityRoleDtls records as one struct in its final dtls list.
 */
package norvora.util.internal.security.struct;

import norvora.util.type.ValueList;

/**
 * Read list.
 */
public final class SecurityRoleDtlsList extends
  norvora.util.type.struct.Struct<SecurityRoleDtlsList> {

  /**
   * Serialization version for this list struct.
   */
  private static final long serialVersionUID = 1540630282L;

  /** The read list output parameter. */
  public final ValueList<SecurityRoleDtls> dtls = new ValueList<SecurityRoleDtls>(
    SecurityRoleDtls.class);
}
