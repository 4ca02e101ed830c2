package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR.
 */
public final class BatchParamDescTranslationKey extends
Struct<BatchParamDescTranslationKey>{

  /** Defines the locale. */
  public String localeIdentifier = "";
  /** Process definition name. */
  public String processDefName = "";
  /** Parameter name. */
  public String paramName = "";
  /**
   * Field order differs from BatchParamDescTranslationI; keep this value fixed to preserve
   * serialized form compatibility.
   */
  private static final long serialVersionUID = -226424645L;
}
