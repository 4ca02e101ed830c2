/*
 * Key struct holding a processName, set to an empty string rather than null by the constructor.
 */
package norvora.util.internal.deferredprocessing.struct;

import norvora.util.type.struct.Struct;

public final class DPProcessKey extends Struct<DPProcessKey> {

    public DPProcessKey() {
        this.processName = "";
    }

    // Member variable: processName
    public String processName;

    private static final long serialVersionUID = -1726826593L;

}
