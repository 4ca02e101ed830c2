package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR.
 */
public final class BatchParamDescDtls extends
Struct<BatchParamDescDtls>{

  /** Parameter name. */
  public String paramName = "";
  /** Process definition name. */
  public String processDefName = "";
  /** Description of this parameter. */
  public String description = "";
  /** Default value for this parameter. */
  public String defaultValue = "";
  /** Denotes the version number of the parameter description. */
  public int versionNo = 0;
  /**
   * Changing this breaks deserialization of stored instances; the versionNo field is independent
   * of this value.
   */
  private static final long serialVersionUID = -708022157L;
}
