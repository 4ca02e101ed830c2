/*
 * Key struct holding only instDataID, which the constructor sets to 0, so an unset key carries id
 * 0.
 */
package norvora.util.internal.deferredprocessing.struct;

import norvora.util.type.struct.Struct;

public final class DPErrorInformationOverflowKey
    extends Struct<DPErrorInformationOverflowKey> {

    public DPErrorInformationOverflowKey() {
        this.instDataID = 0L;
    }

    // Member variable: instDataID
    public long instDataID;

    private static final long serialVersionUID = 999795048L;

}
