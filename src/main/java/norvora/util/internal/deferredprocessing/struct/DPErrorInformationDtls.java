/*
 * Holds the fields of one error-information row: an instDataID, an exception description, an
 * overflow flag, a process name and an invocation time.
 */
package norvora.util.internal.deferredprocessing.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class DPErrorInformationDtls extends Struct<DPErrorInformationDtls> {

    /**
     * Strings start empty rather than null, the id at 0, the flag at false and the time at
     * DateTime.kZeroDateTime.
     */
    public DPErrorInformationDtls() {
        this.instDataID = 0L;
        this.exceptionDesc = "";
        this.overFlowInd = false;
        this.processName = "";
        this.invocationTime = DateTime.kZeroDateTime;
    }

    // Member variable: instDataID
    public long instDataID;

    // Member variable: exceptionDesc
    public String exceptionDesc;

    // Member variable: overFlowInd
    public boolean overFlowInd;

    // Member variable: processName
    public String processName;

    // Member variable: invocationTime
    public DateTime invocationTime;

    private static final long serialVersionUID = -821620743L;

}
