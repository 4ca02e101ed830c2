package norvora.util.internal.ieg.struct;

/**
 * A list of {@link ScriptInformationDtls} structs.
 */
public final class ScriptInformationDtlsList extends
  norvora.util.type.struct.Struct<ScriptInformationDtlsList> {

  /**
   * The {@link ScriptInformationDtls} structs.
   */
  public final norvora.util.type.ValueList<ScriptInformationDtls> dtls;

  /**
   * Construct struct and initialise properties.
   */
  public ScriptInformationDtlsList() {

    // Final, so callers add to this list rather than replacing it; the element class is passed
    // since generic types are erased.
    dtls = new norvora.util.type.ValueList<ScriptInformationDtls>(
      ScriptInformationDtls.class);
  }

  private static final long serialVersionUID = 717677296L;

}
