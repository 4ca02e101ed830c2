package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR.
 */
public final class BatchParamDefKey extends
Struct<BatchParamDefKey>{

  /** Parameter name. */
  public String paramName = "";
  /** Process definition name. */
  public String processDefName = "";
  /**
   * Both names form the key, so paramName alone may repeat across definitions.
   */
  private static final long serialVersionUID = -552084634L;
}
