/*
 * Holds the record OpAuditTrail.insert writes: four of the AuditTrailDtls fields, without table,
 * key, detail, opType or compression values.
 */
package norvora.util.internal.misc.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class OpAuditTrailDtls extends Struct<OpAuditTrailDtls> {

  public DateTime timeEntered = DateTime.kZeroDateTime;
  public String userId = "";
  public String programName = "";
  public String tranType = "";

  private static final long serialVersionUID = 388540322L;

}
