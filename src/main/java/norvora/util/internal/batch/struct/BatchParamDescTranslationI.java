package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR.
 */
public final class BatchParamDescTranslationI extends
Struct<BatchParamDescTranslationI>{

  /** Parameter name. */
  public String paramName = "";
  /** Process definition name. */
  public String processDefName = "";
  /** Defines the locale. */
  public String localeIdentifier = "";
  /**
   * Same fields as BatchParamDescTranslationKey in a different order; the matching UID is allowed
   * because it is checked per class.
   */
  private static final long serialVersionUID = -226424645L;
}
