/*
 * Carries many SecurityGroupDtls records as one struct; dtls is final and is filled in place.
 */
package norvora.util.internal.security.struct;

import norvora.util.type.ValueList;

/**
 * Read list.
 */
public final class SecurityGroupDtlsList extends
  norvora.util.type.struct.Struct<SecurityGroupDtlsList> {

  /**
   * Serialization version for this list struct.
   */
  private static final long serialVersionUID = 1472427561L;

  /** The read list output parameter. */
  public final ValueList<SecurityGroupDtls> dtls = new ValueList<SecurityGroupDtls>(
    SecurityGroupDtls.class);
}
