package norvora.util.internal.deferredprocessing.struct;

import norvora.util.type.struct.Struct;

public final class DPProcessDtls extends Struct<DPProcessDtls> {

    /**
     * All five strings start empty rather than null, so callers can compare them without null
     * checks.
     */
    public DPProcessDtls() {
        this.processName = "";
        this.interfaceName = "";
        this.methodName = "";
        this.ticketType = "";
        this.subject = "";
    }

    // Member variable: processName
    public String processName;

    // Member variable: interfaceName
    public String interfaceName;

    // Member variable: methodName
    public String methodName;

    // Member variable: ticketType
    public String ticketType;

    // Member variable: subject
    public String subject;

    private static final long serialVersionUID = -781234454L;

}
