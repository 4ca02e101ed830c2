package norvora.util.internal.ieg.struct;

/**
 * A list of {@link ScriptGroupRelsDtls} structs.
 */
public final class ScriptGroupRelsDtlsList extends
  norvora.util.type.struct.Struct<ScriptGroupRelsDtlsList> {

  /**
   * The {@link ScriptGroupRelsDtls} structs.
   */
  public final norvora.util.type.ValueList<ScriptGroupRelsDtls> dtls;

  /**
   * Construct struct and initialise properties.
   */
  public ScriptGroupRelsDtlsList() {

    // Final, so relationships are added to this one list; the class argument stands in for the
    // erased type parameter.
    dtls = new norvora.util.type.ValueList<ScriptGroupRelsDtls>(
      ScriptGroupRelsDtls.class);
  }

  private static final long serialVersionUID = 930750366L;

}
