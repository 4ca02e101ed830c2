/*
 * Struct wrapper around a ValueList of DPTicketDtls; the final dtls field is created with the
 * element class, so callers fill that same list instead of assigning a new one.
 */
package norvora.util.internal.deferredprocessing.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class DPTicketDtlsList extends Struct<DPTicketDtlsList> {

    public DPTicketDtlsList() {
    }

    // Member variable: dtls
    public final ValueList<norvora.util.internal.deferredprocessing.struct.DPTicketDtls> dtls = new ValueList<norvora.util.internal.deferredprocessing.struct.DPTicketDtls>(
        norvora.util.internal.deferredprocessing.struct.DPTicketDtls.class);

    private static final long serialVersionUID = -1442031867L;

}
