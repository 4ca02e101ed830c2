package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR.
 */
public final class BatchParamValueDtls extends
Struct<BatchParamValueDtls>{
  
  /** Parameter name. */
  public String paramName = "";
  /** Unique ID of a batch process request. */
  public long processRequestId = 0L;
  /** Value for the parameter. */
  public String paramValue = "";
  /**
   * Ties a parameter value to one request through processRequestId; keep this UID fixed for
   * serialized compatibility.
   */
  private static final long serialVersionUID = 1346400170L;
}
