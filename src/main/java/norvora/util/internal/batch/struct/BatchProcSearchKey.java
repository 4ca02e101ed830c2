package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * Encapsulates the search criteria for searching for batch process definition
 * details.
 */
public final class BatchProcSearchKey extends Struct<BatchProcSearchKey> {

  // Fields
  public String batchProcDefName; // The name of the batch process definition
  
  // A string used to filter the batch process dispaly names by
  public String batchProcDefDisplayName;
 
  // A string use to filter the batch process dispaly descriptions by
  public String batchProcDefDescription;

  public String localeId; // Locale designating the language of interest

  // Indicates wheather the batchProcDefName should be used in the search criteria
  public char batchProcDefNameUnKnownInd;

  // Indicates wheather the batchProcDefDisplayName should be used in the search
  // criteria
  public char batchProcDefDpUnKnownInd;

  // Indicates wheather the batchProcDefDescription should be used in the search
  // criteria
  public char batchProcDefDescriptionUnKnownInd;

  public String defaultLocale;

  /**
   * All strings start empty, so a fresh key carries no name, display name, description or locale
   * text.
   */
  public BatchProcSearchKey() {
    batchProcDefName = "";
    batchProcDefDisplayName = "";
    batchProcDefDescription = "";
    localeId = "";
    // Each indicator starts as a space character; the matching flags in BatchProcRequestSearchKey
    // are boolean and start false.
    batchProcDefNameUnKnownInd = ' ';
    batchProcDefDpUnKnownInd = ' ';
    batchProcDefDescriptionUnKnownInd = ' ';
    defaultLocale = "";
  }
    
  private static final long serialVersionUID = -852347202L;

}
