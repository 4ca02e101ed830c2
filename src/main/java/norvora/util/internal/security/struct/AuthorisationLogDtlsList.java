/*
 * Carries many AuthorisationLogDtls records as one struct, in its final dtls list.
 */
package norvora.util.internal.security.struct;

import norvora.util.type.ValueList;

/**
 * Read list.
 */
public final class AuthorisationLogDtlsList extends
  norvora.util.type.struct.Struct<AuthorisationLogDtlsList> {

  /**
   * Serialization version; keep it fixed so stored instances still deserialize.
   */
  private static final long serialVersionUID = 151676089L;

  /** The read list output parameter. */
  public final ValueList<AuthorisationLogDtls> dtls = new ValueList<AuthorisationLogDtls>(
    AuthorisationLogDtls.class);
}
