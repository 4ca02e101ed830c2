/*
 * Holds the instanceID, processName, instDataID, startTime and finishTime of one process instance.
 */
package norvora.util.internal.deferredprocessing.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class DPProcessInstanceDtls
    extends Struct<DPProcessInstanceDtls> {

    /**
     * Both ids start at 0, processName starts as an empty string rather than null, and both times
     * start at DateTime.kZeroDateTime.
     */
    public DPProcessInstanceDtls() {
        this.instanceID = 0L;
        this.processName = "";
        this.instDataID = 0L;
        this.startTime = DateTime.kZeroDateTime;
        this.finishTime = DateTime.kZeroDateTime;
    }

    // Member variable: instanceID
    public long instanceID;

    // Member variable: processName
    public String processName;

    // Member variable: instDataID
    public long instDataID;

    // Member variable: startTime
    public DateTime startTime;

    // Member variable: finishTime
    public DateTime finishTime;

    private static final long serialVersionUID = 1760792689L;

}
