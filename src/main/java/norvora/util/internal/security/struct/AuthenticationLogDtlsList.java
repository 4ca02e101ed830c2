/*
 * Carries many AuthenticationLogDtls records as one struct, in its final dtls list.
 */
package norvora.util.internal.security.struct;

import norvora.util.type.ValueList;

/**
 * Read list.
 */
public final class AuthenticationLogDtlsList extends
  norvora.util.type.struct.Struct<AuthenticationLogDtlsList> {

  /**
   * Java serialization version; altering it breaks reading older serialized instances.
   */
  private static final long serialVersionUID = 1796763334L;

  /** The read list output parameter. */
  public final ValueList<AuthenticationLogDtls> dtls = new ValueList<AuthenticationLogDtls>(
    AuthenticationLogDtls.class);
}
