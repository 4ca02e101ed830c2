package norvora.util.internal.deferredprocessing.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class DPTicketDescriptor extends Struct<DPTicketDescriptor> {

    /**
     * One field has the same name as the class, and this.DPTicketDescriptor refers to that string
     * field. Like the other strings it starts as "", ids start at 0 and creationTS at the zero
     * date-time.
     */
    public DPTicketDescriptor() {
        this.ticketID = 0L;
        this.instDataID = 0L;
        this.methodName = "";
        this.interfaceName = "";
        this.ticketType = "";
        this.DPTicketDescriptor = "";
        this.processName = "";
        this.creationTS = DateTime.kZeroDateTime;
    }

    // Member variable: ticketID
    public long ticketID;

    // Member variable: instDataID
    public long instDataID;

    // Member variable: methodName
    public String methodName;

    // Member variable: interfaceName
    public String interfaceName;

    // Member variable: ticketType
    public String ticketType;

    // Member variable: DPTicketDescriptor
    public String DPTicketDescriptor;

    // Member variable: processName
    public String processName;

    // Member variable: creationTS
    public DateTime creationTS;

    /**
     * Keep fixed so already serialized instances still deserialize.
     */
    private static final long serialVersionUID = 1141633314L;

}
