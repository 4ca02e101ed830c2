/*
 * Carries many ExtendedUsersInfoDtls records as one struct inside its final dtls list.
 */
package norvora.util.internal.security.struct;

import norvora.util.type.ValueList;

/**
 * Read list.
 */
public final class ExtendedUsersInfoDtlsList extends
  norvora.util.type.struct.Struct<ExtendedUsersInfoDtlsList> {

  /**
   * Serialization version; changing it breaks deserializing older instances.
   */
  private static final long serialVersionUID = 693577343L;

  /** The read list output parameter. */
  public final ValueList<ExtendedUsersInfoDtls> dtls = new ValueList<ExtendedUsersInfoDtls>(
    ExtendedUsersInfoDtls.class);
}
