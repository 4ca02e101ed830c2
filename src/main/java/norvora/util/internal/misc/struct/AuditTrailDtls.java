/*
 * Holds one audit trail record, the row type that the AuditTrail entity inserts and hands back
 * from readAll; every field starts at a blank, zero or false default.
 */
package norvora.util.internal.misc.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * Contains the audit trail details
 */
public final class AuditTrailDtls extends Struct<AuditTrailDtls> {

  public DateTime timeEntered = DateTime.kZeroDateTime;
  public String userId = "";
  public String tableName = "";
  public String programName = "";
  public String tranType = "";
  public String keyInfo = "";
  public String detailInfo = "";
  public char opType = ' ';
  public boolean isCompressed = false;

  private static final long serialVersionUID = 1747403493L;

}
