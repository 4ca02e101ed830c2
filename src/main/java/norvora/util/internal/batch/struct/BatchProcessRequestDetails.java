package norvora.util.internal.batch.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * Encapsulates the data that describes a batch process request.
 *
 */
public final class BatchProcessRequestDetails extends Struct<BatchProcessRequestDetails> {

  // Fields
  public String batchProcessDefinition; // Name of the batch process definition
  public String batchProcessDefDisplayName; // Display name of the batch process
  public String localeIdentifier; // The locale of the person who initiated
                                          // this process.
  public String priority; // Batch process priority
  public long processRequestId; // ID for the process request
  public DateTime timeRequested; // The time that this request was made
  public String username; // User name

  // Constructor
  public BatchProcessRequestDetails() {
    // Like BatchProcRequestDtls, but it adds the display name and locale and names the definition
    // field batchProcessDefinition rather than processDefName, so copying between them must map
    // that field by hand. timeRequested starts at the zero date-time constant.
    batchProcessDefinition = "";
    batchProcessDefDisplayName = "";
    localeIdentifier = "";
    priority = "";
    processRequestId = 0l;
    timeRequested = DateTime.kZeroDateTime;
    username = "";
  }

  private static final long serialVersionUID = 1696757722L;

}
