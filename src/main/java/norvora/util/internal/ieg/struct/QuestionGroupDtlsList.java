package norvora.util.internal.ieg.struct;

/**
 * A list of {@link QuestionGroupDtls} structs.
 */
public final class QuestionGroupDtlsList extends
  norvora.util.type.struct.Struct<QuestionGroupDtlsList> {

  /**
   * The {@link QuestionGroupDtls} structs.
   */
  public final norvora.util.type.ValueList<QuestionGroupDtls> dtls;

  /**
   * Construct struct and initialise properties.
   */
  public QuestionGroupDtlsList() {

    // Final list filled in place; the element class is passed because type arguments are erased at
    // run time.
    dtls = new norvora.util.type.ValueList<QuestionGroupDtls>(
      QuestionGroupDtls.class);
  }

  private static final long serialVersionUID = 1484047482L;

}
