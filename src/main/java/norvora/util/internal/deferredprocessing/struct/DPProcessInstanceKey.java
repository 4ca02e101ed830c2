/*
 * Key struct whose only field, instanceID, starts at 0 when constructed.
 */
package norvora.util.internal.deferredprocessing.struct;

import norvora.util.type.struct.Struct;

public final class DPProcessInstanceKey
    extends Struct<DPProcessInstanceKey> {

    public DPProcessInstanceKey() {
        this.instanceID = 0L;
    }

    // Member variable: instanceID
    public long instanceID;

    private static final long serialVersionUID = 999795048L;

}
