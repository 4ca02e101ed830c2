package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR
 */
public final class BatchProcDescDtls extends
Struct<BatchProcDescDtls> {

  /** Process definition name. */
  public String processDefName = "";
  
  /** Process long name */
  public String processLongName = "";
  
  /** Batch process description */
  public String description = "";
  
  /** Batch Type */
  public String batchType = "";
  
  /** Denotes the version number of a batch description */
  public int versionNo = 0;
  /**
   * Matches the UID of BatchParamDescDtls, which is allowed because the JVM compares UIDs per
   * class; only changing this one matters.
   */
  private static final long serialVersionUID = -708022157L;
}
