/*
 * Carries the AuditTrailDtls records that AuditTrail.readAll returns; dtls is final, so callers
 * work with this one list rather than replacing it.
 */
package norvora.util.internal.misc.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * List of details.
 */
public final class AuditTrailDtlsList extends Struct<AuditTrailDtlsList> {

  public final ValueList<AuditTrailDtls> dtls
    = new ValueList<AuditTrailDtls>(AuditTrailDtls.class);

  private static final long serialVersionUID = -1499368613L;

}
