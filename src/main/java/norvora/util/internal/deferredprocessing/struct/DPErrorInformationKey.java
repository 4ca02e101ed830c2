/*
 * Key struct whose single instDataID field is set to 0 by the constructor until a caller assigns
 * it.
 */
package norvora.util.internal.deferredprocessing.struct;

import norvora.util.type.struct.Struct;

public final class DPErrorInformationKey extends Struct<DPErrorInformationKey> {

    public DPErrorInformationKey() {
        this.instDataID = 0L;
    }

    // Member variable: instDataID
    public long instDataID;

    private static final long serialVersionUID = 999795048L;

}
