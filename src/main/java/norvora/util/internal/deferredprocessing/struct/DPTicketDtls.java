package norvora.util.internal.deferredprocessing.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class DPTicketDtls extends Struct<DPTicketDtls> {

    /**
     * Ids default to 0, strings to "", and both timestamps to the zero date-time. An unset
     * closureTS therefore holds that value rather than null, and status and resolutionCode start
     * empty.
     */
    public DPTicketDtls() {
        this.ticketID = 0L;
        this.subject = "";
        this.instDataID = 0L;
        this.processName = "";
        this.processInstID = 0L;
        this.interfaceName = "";
        this.methodName = "";
        this.creationTS = DateTime.kZeroDateTime;
        this.closureTS = DateTime.kZeroDateTime;
        this.status = "";
        this.resolutionCode = "";
        this.ticketType = "";
    }

    // Member variable: ticketID
    public long ticketID;

    // Member variable: subject
    public String subject;

    // Member variable: instDataID
    public long instDataID;

    // Member variable: processName
    public String processName;

    // Member variable: processInstID
    public long processInstID;

    // Member variable: interfaceName
    public String interfaceName;

    // Member variable: methodName
    public String methodName;

    // Member variable: creationTS
    public DateTime creationTS;

    // Member variable: closureTS
    public DateTime closureTS;

    // Member variable: status
    public String status;

    // Member variable: resolutionCode
    public String resolutionCode;

    // Member variable: ticketType
    public String ticketType;

    /**
     * Keep fixed so already serialized instances still deserialize.
     */
    private static final long serialVersionUID = -1230982968L;

}
