package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 *This Business Object interface represents the data elements 
 *Used by Turbine to share with PR
 *  parameterised "readmulti" operation
 */
public final class BatchParamDefReadmultiKey extends
Struct<BatchParamDefReadmultiKey> {

  /** processDefName */
  public String processDefName = "";
  /**
   * Carries only processDefName, the same field the fuller parameter key structs hold.
   */
  private static final long serialVersionUID = -1726826593L;
}
