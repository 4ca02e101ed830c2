package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * Encapsulates the search criteria for searching for batch process definition
 * details.
 */
public final class BatchProcRequestSearchKey extends Struct<BatchProcRequestSearchKey> {

  // Fields
  public String batchProcDefName; // The name of the batch process definition
                                          
  // A string used to filter the batch process dispaly names by
  public String batchProcDefDisplayName;
 
  // A string use to filter the batch process dispaly descriptions by
  public String batchProcDefDescription;

  public String localeId; // Locale designating the language of interest

  // Indicates wheather the batchProcDefName should be used in the search criteria
  public boolean batchProcDefNameUnKnownInd;

  // Indicates wheather the batchProcDefDisplayName should be used in the search
  // criteria
  public boolean batchProcDefDpUnKnownInd;

  // Indicates wheather the batchProcDefDescription should be used in the search
  // criteria
  public boolean batchProcDefDescriptionUnKnownInd;

  public String defaultLocale;

  /**
   * Every string starts empty and every indicator starts false, so a fresh key has no filter text
   * and no indicator set.
   */
  public BatchProcRequestSearchKey() {
    batchProcDefName = "";
    batchProcDefDisplayName = "";
    batchProcDefDescription = "";
    localeId = "";
    // These indicators are boolean, while BatchProcSearchKey holds the same three as char, so
    // values cannot be copied across without converting.
    batchProcDefNameUnKnownInd = false;
    batchProcDefDpUnKnownInd = false;
    batchProcDefDescriptionUnKnownInd = false;
    defaultLocale = "";
  }
    
  private static final long serialVersionUID = -139813548L;
}
