package norvora.util.internal.rules.struct;

/**
 * The RuleSet facade details used for importing
 * 
 */
public final class RuleSetImportDetails extends
  norvora.util.type.struct.Struct<RuleSetImportDetails> {

  /**
   * The file name that contains the details.
   */
  public String fileName = "";

  /**
   * Indicate if any existing rule sets will be overwritten
   */
  public boolean overwriteInd = false;

  /**
   * Indicate if an import only is happening
   */
  public boolean importInd = false;

  /**
   * The serial UID
   */
  private static final long serialVersionUID = 277962824L;

}
