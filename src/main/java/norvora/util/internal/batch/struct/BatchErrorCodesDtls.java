package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 *This Business Object interface represents the data elements 
 *Used by Turbine to share with PR
 *  
 */
public final class BatchErrorCodesDtls extends
Struct<BatchErrorCodesDtls> {

  /** errorCodeID */
  public String errorCodeID = "";
  
  /** errorCode */
  public int errorCode = 0;
  
  /** versionNo */
  public int versionNo = 0;
  /**
   * Keep this fixed so earlier serialized instances still deserialize; changing it breaks that.
   */
  private static final long serialVersionUID = -244093300L;
}
