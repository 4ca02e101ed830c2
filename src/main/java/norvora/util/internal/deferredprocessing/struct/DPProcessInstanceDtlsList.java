/*
 * Struct wrapper around a ValueList of DPProcessInstanceDtls; dtls is final and built with the
 * element class, so the list object never changes and only its contents do.
 */
package norvora.util.internal.deferredprocessing.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class DPProcessInstanceDtlsList
    extends Struct<DPProcessInstanceDtlsList> {

    public DPProcessInstanceDtlsList() {
    }

    // Member variable: dtls
    public final ValueList<norvora.util.internal.deferredprocessing.struct.DPProcessInstanceDtls> dtls = new ValueList<norvora.util.internal.deferredprocessing.struct.DPProcessInstanceDtls>(
        norvora.util.internal.deferredprocessing.struct.DPProcessInstanceDtls.class);

    private static final long serialVersionUID = -1398732617L;

}
