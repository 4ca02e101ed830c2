package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR
 *  
 */
public final class BatchProcDefDetails extends
Struct<BatchProcDefDetails> {

  /** 
   * Text that will be displayed in the drop down list 
   * to identify the batch description
   */
  public String batchProcessDefinition = "";
  
  /** Batch process definition display name */
  public String batchProcessDefDisplayName = "";
  
  /** Batch process definition description */
  public String batchProcessDefDescription = "";
  
  /** Batch type */
  public String batchType = "";

  /** Defines the locale. */
  public String localeIdentifier = "";
  
  /**
   * Display-oriented shape carrying a localeIdentifier. Its UID equals that of
   * BatchParamDescTranslationDtls, which is harmless since serialization checks each class
   * separately.
   */
  private static final long serialVersionUID = -781234454L;
}
