package norvora.util.internal.batch.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * One batch process request. timeRequested starts at DateTime.kZeroDateTime rather than null, and
 * the strings start empty.
 */
public final class BatchProcRequestDtls extends Struct<BatchProcRequestDtls> {

  // Fields
  public long processRequestId; // Process request ID
  public String processDefName; // Process definition name
  public String username; // User name
  public DateTime timeRequested; // Time the process was requested
  public String priority;
 
  // Constructor
  public BatchProcRequestDtls() {
    processRequestId = 0l;
    processDefName = "";
    username = "";
    timeRequested = DateTime.kZeroDateTime;
    priority = "";
  }

  private static final long serialVersionUID = 661102899L;

}
