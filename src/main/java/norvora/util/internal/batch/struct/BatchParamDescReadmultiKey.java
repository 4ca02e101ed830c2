package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR.
 */
public final class BatchParamDescReadmultiKey extends
Struct<BatchParamDescReadmultiKey>{

  /** Process definition name. */
  public String processDefName = "";
  /**
   * Holds only processDefName and leaves out the paramName of BatchParamDescKey.
   */
  private static final long serialVersionUID = -1726826593L;
}
