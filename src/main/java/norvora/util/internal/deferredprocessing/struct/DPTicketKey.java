/*
 * Key struct with one ticketID field, set to 0 by the constructor.
 */
package norvora.util.internal.deferredprocessing.struct;

import norvora.util.type.struct.Struct;

public final class DPTicketKey extends Struct<DPTicketKey> {

    public DPTicketKey() {
        this.ticketID = 0L;
    }

    // Member variable: ticketID
    public long ticketID;

    private static final long serialVersionUID = 999795048L;

}
