/*
 * Pairs an instDataID with an exception description; the constructor sets the id to 0 and the
 * description to an empty string rather than null.
 */
package norvora.util.internal.deferredprocessing.struct;

import norvora.util.type.struct.Struct;

public final class DPErrorInformationOverflowDtls
    extends Struct<DPErrorInformationOverflowDtls> {

    public DPErrorInformationOverflowDtls() {
        this.instDataID = 0L;
        this.exceptionDesc = "";
    }

    // Member variable: instDataID
    public long instDataID;

    // Member variable: exceptionDesc
    public String exceptionDesc;

    private static final long serialVersionUID = 137040931L;

}
