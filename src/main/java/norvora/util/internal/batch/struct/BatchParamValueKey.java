package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR.
 */
public final class BatchParamValueKey extends
Struct<BatchParamValueKey>{

  /** Parameter name. */
  public String paramName = "";
  /** Unique ID of a batch process request. */
  public long processRequestId = 0L;
  /**
   * paramName plus processRequestId together identify one stored parameter value.
   */
  private static final long serialVersionUID = -276632772L;
}
