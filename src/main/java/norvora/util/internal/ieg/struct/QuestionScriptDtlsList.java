package norvora.util.internal.ieg.struct;

/**
 * A list of {@link QuestionScriptDtls} structs.
 */
public final class QuestionScriptDtlsList extends
  norvora.util.type.struct.Struct<QuestionScriptDtlsList> {

  /**
   * The {@link QuestionScriptDtls} structs.
   */
  public final norvora.util.type.ValueList<QuestionScriptDtls> dtls;

  /**
   * Construct struct and initialise properties.
   */
  public QuestionScriptDtlsList() {

    // Final list, filled in place; the element class is given explicitly because generics are
    // erased at run time.
    dtls = new norvora.util.type.ValueList<QuestionScriptDtls>(
      QuestionScriptDtls.class);
  }

  private static final long serialVersionUID = 166118653L;

}
