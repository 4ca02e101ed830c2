package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR.
 */
public final class BatchParamDescKey extends
Struct<BatchParamDescKey>{

  /** Parameter name. */
  public String paramName = "";
  /** Process definition name. */
  public String processDefName = "";
  /**
   * Same UID as BatchParamDefKey, which causes no conflict because each class is checked
   * separately.
   */
  private static final long serialVersionUID = -552084634L;
}
