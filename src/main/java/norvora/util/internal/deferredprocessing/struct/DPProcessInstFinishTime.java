/*
 * Carries a single finishTime value, which the constructor sets to DateTime.kZeroDateTime until a
 * caller assigns another time.
 */
package norvora.util.internal.deferredprocessing.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class DPProcessInstFinishTime
    extends Struct<DPProcessInstFinishTime> {

    public DPProcessInstFinishTime() {
        this.finishTime = DateTime.kZeroDateTime;
    }

    // Member variable: finishTime
    public DateTime finishTime;

    private static final long serialVersionUID = -1672866949L;

}
