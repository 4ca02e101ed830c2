/*
 * Carries many SecurityIdentifierDtls records as one struct; dtls is final and is filled in place.
 */
package norvora.util.internal.security.struct;

import norvora.util.type.ValueList;

/**
 * Read list.
 */
public final class SecurityIdentifierDtlsList extends
  norvora.util.type.struct.Struct<SecurityIdentifierDtlsList> {

  /**
   * Serialization version; changing it breaks older serialized data.
   */
  private static final long serialVersionUID = 304106498L;

  /** The read list output parameter. */
  public final ValueList<SecurityIdentifierDtls> dtls = new ValueList<SecurityIdentifierDtls>(
    SecurityIdentifierDtls.class);
}
