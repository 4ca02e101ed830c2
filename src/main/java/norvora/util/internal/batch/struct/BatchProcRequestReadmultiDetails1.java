package norvora.util.internal.batch.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * Holds the fields of BatchProcRequestDtls without username; the defaults match, including the
 * zero date-time for timeRequested.
 */
public final class BatchProcRequestReadmultiDetails1 extends Struct<BatchProcRequestReadmultiDetails1> {

  // Fields
  public String priority; // Priority
  public String processDefName; // Process definition name
  public long processRequestId; // Process request ID
  public DateTime timeRequested; // Time the process was requested

  // Constructor
  public BatchProcRequestReadmultiDetails1() {
    priority = "";
    processDefName = "";
    processRequestId = 0l;
    timeRequested = DateTime.kZeroDateTime;
  }

  private static final long serialVersionUID = -1767590202L;
}
