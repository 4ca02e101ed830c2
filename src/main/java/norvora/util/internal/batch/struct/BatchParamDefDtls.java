package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR.
 */
public final class BatchParamDefDtls extends
Struct<BatchParamDefDtls>{

  /** Parameter name. */
  public String paramName = "";
  /** process definition name. */
  public String processDefName = "";
  /** Parameter type. */
  public String paramType = "";
  /**
   * Keep this constant so serialized parameter definitions stay readable; other structs reusing
   * the value is harmless.
   */
  private static final long serialVersionUID = -226424645L;
}
