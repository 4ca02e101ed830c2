package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR.
 */
public final class BatchParamDescTranslationDtls extends
Struct<BatchParamDescTranslationDtls>{

  /** Defines the locale. */
  public String localeIdentifier = "";
  /** Process definition name. */
  public String processDefName = "";
  /** Parameter name. */
  public String paramName = "";
  /** Description of this parameter. */
  public String description = "";
  /** The translation for the parameter name. */
  public String paramLongName = "";
  /**
   * Adds localeIdentifier and paramLongName to the parameter fields; keep this UID fixed so stored
   * instances still deserialize.
   */
  private static final long serialVersionUID = -781234454L;
}
