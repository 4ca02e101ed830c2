/*
 * Struct wrapper around a ValueList of DPProcessDtls; the dtls field is final and created with the
 * element class, so callers add to that same list rather than replacing it.
 */
package norvora.util.internal.deferredprocessing.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class DPProcessDtlsList extends Struct<DPProcessDtlsList> {

    public DPProcessDtlsList() {
    }

    // Member variable: dtls
    public final ValueList<norvora.util.internal.deferredprocessing.struct.DPProcessDtls> dtls = new ValueList<norvora.util.internal.deferredprocessing.struct.DPProcessDtls>(
        norvora.util.internal.deferredprocessing.struct.DPProcessDtls.class);

    private static final long serialVersionUID = -209540960L;

}
