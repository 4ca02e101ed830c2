package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 *This Business Object interface represents the data elements 
 *Used by Turbine to share with PR
 *  
 */
public final class BatchProcDefKey extends
Struct<BatchProcDefKey> {

  /** processDefName */
  public String processDefName = "";
  /**
   * Holds only processDefName, the key field of BatchProcDefDtls.
   */
  private static final long serialVersionUID = -1726826593L;
}
